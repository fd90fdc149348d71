/*
 * The block entity of a plushie: which plushie it is, NONE until set.
 */
package com.selnera.blockentity;

import com.selnera.blocks.ModBlockEntities;
import com.selnera.blocks.generic.BlockPlushie;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityPlushie extends BlockEntity {

    public BlockPlushie.PlushieType type = BlockPlushie.PlushieType.NONE;

    public BlockEntityPlushie(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PLUSHIE.get(), pos, state);
    }
}
