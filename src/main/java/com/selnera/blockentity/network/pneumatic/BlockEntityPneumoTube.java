/*
 * A pneumatic tube. A compressor tube pushes items with compressed gas, held in its compair tank.
 */
package com.selnera.blockentity.network.pneumatic;

import com.selnera.blocks.ModBlockEntities;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.inventory.fluid.tank.FluidTankNTM;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityPneumoTube extends BlockEntity {

    /** The compressor's gas, plain air until an identifier sets another. */
    public final FluidTankNTM compair = new FluidTankNTM(NTMFluids.AIR, 4000);
    /** Whether the tube is a compressor; no tool in the tree makes it one yet. */
    public boolean compressor;

    public BlockEntityPneumoTube(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PNEUMATIC_TUBE.get(), pos, state);
    }

    public boolean isCompressor() {
        return compressor;
    }
}
