/*
 * Backport of the newer game's block tint source: the colour a block state is tinted with, and the
 * state properties that colour depends on.
 */
package com.selnera.backport.client.misc;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public interface BlockTintSource {

	/** The ARGB tint of the state. */
	int color(BlockState state);

	/** The properties whose values change the tint. */
	Set<Property<?>> relevantProperties();
}
