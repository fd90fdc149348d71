/*
 * Holds the vinyl and PVC sawmill rules. polymer() tests whether an input is accepted, output()
 * maps it to its product, and inputs() lists the same six items. The chain runs from a log to 6
 * planks, from a plank to 6 sticks, and from a stick to 1 dust. The three methods must be kept in
 * step when a material is added.
 */
package com.ralvetix.blocks.machine;

import com.selnera.items.ModItems;
import com.ralvetix.blocks.FloraBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.items.PartsItemsSpace;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/** Polymer processing rules shared by polymer sawmill callers. */
public final class PolymerSawmillSpace {

	private PolymerSawmillSpace() {}

	public static boolean stick(ItemStack stack) {
		return stack.is(PartsItemsSpace.STICK_VINYL.get()) || stack.is(PartsItemsSpace.STICK_PVC.get());
	}

	public static boolean polymer(ItemStack stack) {
		// The stick check is reused so that sticks count as polymer alongside planks and logs.
		return stick(stack)
			|| stack.is(TerrainBlocksSpace.VINYL_PLANKS.get().asItem())
			|| stack.is(TerrainBlocksSpace.PVC_PLANKS.get().asItem())
			|| stack.is(FloraBlocksSpace.VINYL_LOG.get().asItem())
			|| stack.is(FloraBlocksSpace.PVC_LOG.get().asItem());
	}

	/**
	 * Returns null for anything polymer() rejects. Each call builds a new stack.
	 */
	public static @Nullable ItemStack output(ItemStack input) {
		// One stick of either material gives a single dust, which ends the chain.
		if (stick(input)) return new ItemStack(ModItems.DUST.get());
		// Planks give six sticks of the matching material, and logs below give six matching
		// planks.
		if (input.is(TerrainBlocksSpace.VINYL_PLANKS.get().asItem())) return new ItemStack(PartsItemsSpace.STICK_VINYL.get(), 6);
		if (input.is(TerrainBlocksSpace.PVC_PLANKS.get().asItem())) return new ItemStack(PartsItemsSpace.STICK_PVC.get(), 6);
		if (input.is(FloraBlocksSpace.VINYL_LOG.get().asItem())) return new ItemStack(TerrainBlocksSpace.VINYL_PLANKS.get(), 6);
		if (input.is(FloraBlocksSpace.PVC_LOG.get().asItem())) return new ItemStack(TerrainBlocksSpace.PVC_PLANKS.get(), 6);
		return null;
	}

	/**
	 * The list is immutable and lists the same six items polymer() accepts, though in a different
	 * order from the output() checks.
	 */
	public static List<Item> inputs() {
		return List.of(
			FloraBlocksSpace.VINYL_LOG.get().asItem(),
			FloraBlocksSpace.PVC_LOG.get().asItem(),
			PartsItemsSpace.STICK_VINYL.get(),
			PartsItemsSpace.STICK_PVC.get(),
			TerrainBlocksSpace.VINYL_PLANKS.get().asItem(),
			TerrainBlocksSpace.PVC_PLANKS.get().asItem()
		);
	}
}
