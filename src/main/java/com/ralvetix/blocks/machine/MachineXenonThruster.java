/*
 * Defines a three-dimensional thruster multiblock whose core also claims one cell on each side,
 * left and right of its facing, as both a normal and a passive cell. It creates a
 * BlockEntityXenonThruster for its tile. It accepts HE power, fluids and FE only while its level
 * is in orbit. Looking at it in orbit shows either a blinking facing warning or its power and tank
 * readings.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.selnera.capability.ICapabilityBlock;
import com.selnera.capability.MachineCaps;
import com.selnera.interfaces.ILookOverlay;
import com.selnera.inventory.fluid.NTMFluidProperties;
import com.selnera.inventory.fluid.tank.FluidTankNTM;
import com.selnera.util.BobMathUtil;
import com.ralvetix.blockentity.machine.BlockEntityXenonThruster;
import com.ralvetix.blocks.StationBlockEntitiesSpace;
import com.ralvetix.blocks.multiblock.SpaceMultiblockCore;
import com.ralvetix.dim.CelestialBody;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class MachineXenonThruster extends SpaceMultiblockCore implements ITickingBlock, ICapabilityBlock, ILookOverlay {
	private static final int[] DIMENSIONS = {1, 1, 0, 1, 1, 1};

	public MachineXenonThruster(Properties props) { super(props); }

	@Override public int[] getDimensions() { return DIMENSIONS; }
	@Override public int getOffset() { return 1; }
	@Override public int getHeightOffset() { return 1; }

	@Override public int coreMask() { return 4; }

	@Override
	protected void visitCells(BlockPos core, Direction f, CellVisitor v) {
		// The base structure's cells are visited first, then the two side cells are added on top.
		super.visitCells(core, f, v);
		// Extra cells on both sides of the core
		Direction r = f.getClockWise();
		v.cell(core.relative(r.getOpposite()), 4);
		v.cell(core.relative(r), 4);
	}

	@Override
	protected void visitPassiveCells(BlockPos core, Direction f, PassiveCellVisitor v) {
		Direction r = f.getClockWise();
		int none = 3;
		// The passive cells are the same two flanking positions that visitCells adds.
		v.passiveCell(core.relative(r.getOpposite()), 63, none);
		v.passiveCell(core.relative(r), 63, none);
	}

	@Override
	public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityXenonThruster(pos, state);
	}

	@Override
	public MachineCaps caps() {
		// Both face predicates ignore the side argument and return only whether the thruster's
		// level is in orbit, so outside orbit no face connects.
		return MachineCaps.of(StationBlockEntitiesSpace.XENON_THRUSTER).powerIn().fluidIn().fe()
				.faces(BlockEntityXenonThruster.class, (be, s) -> CelestialBody.inOrbit(be.getLevel()))
				.fluidFaces(BlockEntityXenonThruster.class, (be, f) -> CelestialBody.inOrbit(be.getLevel()));
	}

	@Override
	public void buildLookOverlay(Level level, BlockPos pos, LookInfo info) {
		// Outside orbit the overlay stays empty, which matches the capabilities being shut off
		// there.
		if (!CelestialBody.inOrbit(level)) return;
		if (!(level.getBlockEntity(pos) instanceof BlockEntityXenonThruster thruster)) return;
		info.title(this.getName(), 0xFFFF00, 0x404000);
		// When the thruster is not facing prograde, the warning replaces all readings and
		// alternates between red and yellow with getBlink. The early return skips the power and
		// tank lines.
		if (!thruster.isFacingPrograde()) {
			info.line(Component.literal("! ! ! ").append(Component.translatable("atmosphere.engineFacing")).append(" ! ! !"), BobMathUtil.getBlink() ? 0xFF0000 : 0xFFFF00);
			return;
		}
		// The power line is red at exactly zero and green otherwise, with the value shortened by
		// getShortNumber and suffixed HE.
		info.line((thruster.power == 0 ? ChatFormatting.RED : ChatFormatting.GREEN) + BobMathUtil.getShortNumber(thruster.power) + "HE");
		// Each tank adds one line showing its fluid's display name and its fill over capacity in
		// millibuckets.
		for (FluidTankNTM tank : thruster.tanks)
			info.line(Component.literal("-> ").withStyle(ChatFormatting.GREEN)
					.append(NTMFluidProperties.getDisplayName(tank.getTankType()).copy().withStyle(ChatFormatting.WHITE)).append(Component.literal(": ").withStyle(ChatFormatting.WHITE))
					.append(Component.translatable("unit.millibuckets", tank.getFill() + "/" + tank.getMaxFill()).withStyle(ChatFormatting.WHITE)));
	}
}
