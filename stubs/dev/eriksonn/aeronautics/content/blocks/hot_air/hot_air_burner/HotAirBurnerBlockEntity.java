/*
 * Stand-in for Aeronautics' hot air burner block entity: it reads its redstone signal from the
 * level in updateSignal (powered and strength), and lazyTick runs every few ticks.
 */
package dev.eriksonn.aeronautics.content.blocks.hot_air.hot_air_burner;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class HotAirBurnerBlockEntity extends BlockEntity {
    public boolean powered;
    public int signal;

    public HotAirBurnerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void updateSignal() {
        if (level == null) return;
        powered = level.hasNeighborSignal(worldPosition);
        signal = level.getBestNeighborSignal(worldPosition);
    }

    public void lazyTick() {}
}
