/* Stand-in for ComputerCraft's peripheral provider: answers which peripheral, if any, a block's side offers. */
package dan200.computercraft.api.peripheral;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

@FunctionalInterface
public interface IPeripheralProvider {
    @Nullable IPeripheral getPeripheral(Level level, BlockPos pos, Direction side);
}
