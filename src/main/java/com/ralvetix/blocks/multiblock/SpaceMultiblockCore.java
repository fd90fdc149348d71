/*
 * Base of the space multiblock machines: a core block whose structure is a box of cells around it,
 * set by its dimensions and offsets, plus whatever extra and passive cells a machine adds.
 * visitCells and visitPassiveCells hand each cell, with its mask, to a visitor; placing the core
 * claims those cells, and removing it clears them.
 */
package com.ralvetix.blocks.multiblock;

import com.selnera.blocks.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class SpaceMultiblockCore extends Block {

	/** The way the structure faces; cells are laid out from it. */
	public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

	protected SpaceMultiblockCore(Properties props) {
		super(props);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}

	/** On the server, a newly placed core claims its cells and passive cells with multiblock cells. */
	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		if (level.isClientSide()) return;
		BlockState cell = ModBlocks.MULTIBLOCK_CELL.get().defaultBlockState();
		visitCells(pos, state.getValue(FACING), (at, mask) -> level.setBlock(at, cell, 3));
		visitPassiveCells(pos, state.getValue(FACING), (at, mask, none) -> level.setBlock(at, cell, 3));
	}

	/** A core that goes takes its cells with it; cells another block has taken since are left alone. */
	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (level.isClientSide()) return;
		CellVisitor clear = (at, mask) -> {
			if (level.getBlockState(at).is(ModBlocks.MULTIBLOCK_CELL.get())) level.setBlock(at, Blocks.AIR.defaultBlockState(), 3);
		};
		visitCells(pos, state.getValue(FACING), clear);
		visitPassiveCells(pos, state.getValue(FACING), (at, mask, none) -> clear.cell(at, mask));
	}

	/** The box's reach from its centre, in blocks: {up, down, front, back, left, right}. */
	public abstract int[] getDimensions();

	/** How far the box's centre lies ahead of the core, along its facing. */
	public int getOffset() {
		return 0;
	}

	/** How far the box's centre lies above the core. */
	public int getHeightOffset() {
		return 0;
	}

	/** Least behaviour: the core's own mask; nothing in the tree reads it beyond the overrides. */
	public int coreMask() {
		return 0;
	}

	/** Visits every cell of the box except the core itself, each with mask 0. */
	protected void visitCells(BlockPos core, Direction facing, CellVisitor v) {
		int[] d = getDimensions();
		Direction right = facing.getClockWise();
		BlockPos centre = core.relative(facing, getOffset()).above(getHeightOffset());
		for (int y = -d[1]; y <= d[0]; y++) {
			for (int f = -d[3]; f <= d[2]; f++) {
				for (int s = -d[4]; s <= d[5]; s++) {
					BlockPos pos = centre.relative(facing, f).relative(right, s).above(y);
					if (!pos.equals(core)) v.cell(pos, 0);
				}
			}
		}
	}

	/** Visits the passive cells; the plain box has none. */
	protected void visitPassiveCells(BlockPos core, Direction facing, PassiveCellVisitor v) {
	}

	@FunctionalInterface
	public interface CellVisitor {
		void cell(BlockPos pos, int mask);
	}

	@FunctionalInterface
	public interface PassiveCellVisitor {
		void passiveCell(BlockPos pos, int mask, int none);
	}
}
