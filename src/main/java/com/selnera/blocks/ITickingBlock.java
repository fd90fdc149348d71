/*
 * A block whose block entity ticks: the level is handed the ticker registered with the block
 * entity type's handle for its side.
 */
package com.selnera.blocks;

import com.selnera.registration.Reg;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public interface ITickingBlock extends EntityBlock {

    @Override
    default <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return Reg.ticker(type, level.isClientSide());
    }
}
