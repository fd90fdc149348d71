/*
 * A recipe table indexed by input fluid: for each fluid, the last recipe that takes it.
 */
package com.selnera.inventory.recipes.loader;

import com.selnera.inventory.fluid.FluidStackNTM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public abstract class SimpleGenericRecipes<R extends GenericRecipe> extends GenericRecipes<R, SimpleGenericRecipes.FluidIndex<R>> {

	/** Recipes by input fluid; a later recipe taking the same fluid replaces an earlier one. */
	public record FluidIndex<R>(Map<Fluid, R> byFluid) {
		public @Nullable R findLast(@Nullable Fluid fluid) {
			return fluid == null ? null : byFluid.get(fluid);
		}
	}

	public FluidIndex<R> byInputFluid() {
		return index();
	}

	@Override
	protected FluidIndex<R> indexRows(List<R> rows) {
		Map<Fluid, R> byFluid = new HashMap<>();
		for (R recipe : rows) {
			for (FluidStackNTM input : recipe.inputFluid) byFluid.put(input.type(), recipe);
		}
		return new FluidIndex<>(byFluid);
	}
}
