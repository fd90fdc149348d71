/*
 * A crop that grows on its own soil and only under an atmosphere its test accepts. It knows its
 * seed item and whether it may also be grown in a hydroponic bay.
 */
package com.ralvetix.blocks;

import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.handler.atmosphere.ChunkAtmosphereManager;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;

public class BlockCrop extends Block {

	/** The growth stage; 7 is grown. */
	public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

	/** The farmland state the crop must be planted on. */
	protected final Supplier<BlockState> soil;
	/** Accepts the atmospheres the crop grows in. */
	protected final Predicate<CBT_Atmosphere> atmosphere;
	/** The seed item; read lazily, since items register after blocks. */
	protected final Supplier<? extends Item> seed;
	protected final boolean canHydro;

	public BlockCrop(BlockBehaviour.Properties props, Supplier<BlockState> soil, Predicate<CBT_Atmosphere> atmosphere, Supplier<? extends Item> seed, boolean canHydro) {
		super(props);
		this.soil = soil;
		this.atmosphere = atmosphere;
		this.seed = seed;
		this.canHydro = canHydro;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(AGE);
	}

	/** Grows a stage while on its soil under an atmosphere its test accepts. */
	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		CBT_Atmosphere air = ChunkAtmosphereManager.proxy.getAtmosphere(level, pos);
		if(state.getValue(AGE) < 7 && level.getBlockState(pos.below()).is(soil.get().getBlock()) && air != null && atmosphere.test(air))
			level.setBlock(pos, state.setValue(AGE, state.getValue(AGE) + 1), 2);
	}

	/** Grown: produce and seed, both the seed item (the only one handed); else the seed. */
	@Override
	protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
		ItemStack seeds = new ItemStack(seed.get());
		return state.getValue(AGE) < 7 ? List.of(seeds) : List.of(seeds, seeds.copy());
	}
}
