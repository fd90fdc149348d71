/*
 * The block entity of the rocket launch pad, ticked on the server through the machine base. The
 * launch logic is not in the tree; this gives the type its entity, its name, and the slots, stores
 * and checks its computer peripheral reads.
 */
package com.ralvetix.blockentity.bomb;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.inventory.fluid.tank.FluidTankNTM;
import com.ralvetix.blocks.RocketryBlocksSpace;
import com.ralvetix.items.weapon.ItemCustomRocket;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class BlockEntityLaunchPadRocket extends BlockEntityMachineBase {

    public BlockEntityLaunchPadRocket(BlockPos pos, BlockState state) {
        // Slot 0 holds the rocket, slot 1 the destination drive (read by the pad's peripheral).
        super(RocketryBlocksSpace.LAUNCH_PAD_ROCKET_BE.get(), pos, state, 2);
    }

    /** Stored energy, in HE. */
    public long power;
    /** Solid fuel held, and how much fits. */
    public int solidLevel;
    public int solidMax;
    /** The liquid fuel tanks; least behaviour: no fuelling in the tree gives the pad its tanks, so it has none. */
    public FluidTankNTM[] tanks = new FluidTankNTM[0];

    /** Least behaviour: the tree holds no launch rules, so any built rocket in slot 0 may launch. */
    public boolean canLaunch() {
        return ItemCustomRocket.get(getItem(0)) != null;
    }

    /** Launches the rocket for player (null when a computer asks). Least behaviour: the tree holds no launch itself. */
    public void launch(@Nullable Player player) {
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.launchPadRocket");
    }
}
