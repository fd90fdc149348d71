/*
 * Stand-in for ComputerCraft's API entry: mods register peripheral providers here. getPeripheral
 * is what a computer does when it looks at a block's side: the first provider with an answer wins.
 */
package dan200.computercraft.api;

import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.IPeripheralProvider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class ComputerCraftAPI {
    private static final List<IPeripheralProvider> PROVIDERS = new ArrayList<>();

    private ComputerCraftAPI() {}

    public static void registerPeripheralProvider(IPeripheralProvider provider) { PROVIDERS.add(provider); }

    public static @Nullable IPeripheral getPeripheral(Level level, BlockPos pos, Direction side) {
        for (IPeripheralProvider provider : PROVIDERS) {
            IPeripheral peripheral = provider.getPeripheral(level, pos, side);
            if (peripheral != null) return peripheral;
        }
        return null;
    }
}
