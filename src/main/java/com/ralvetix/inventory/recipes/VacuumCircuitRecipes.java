/*
 * Keeps the vacuum circuit recipes as a singleton table with its own index. The index pools every
 * recipe's wafer and pcb ingredients into two flat lists, which the static wafer() and pcb()
 * expose. getRecipe scans the recipes in order and returns the first whose wafer and pcb groups
 * both match the given container slots.
 */
package com.ralvetix.inventory.recipes;

import com.selnera.inventory.recipes.SolderingRecipes;
import com.selnera.inventory.recipes.ingredient.CountIngredient;
import com.selnera.inventory.recipes.loader.GenericRecipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.RecipeSerializer;

import org.jspecify.annotations.Nullable;

public class VacuumCircuitRecipes extends GenericRecipes<VacuumCircuitRecipe, VacuumCircuitRecipes.Index> {

	public record Index(List<CountIngredient> wafer, List<CountIngredient> pcb) {
	}

	public static final VacuumCircuitRecipes INSTANCE = new VacuumCircuitRecipes();

	public static List<CountIngredient> wafer() {
		return INSTANCE.index().wafer();
	}

	public static List<CountIngredient> pcb() {
		return INSTANCE.index().pcb();
	}

	@Override
	protected String registryName() {
		return "ralvetix:vacuum_circuit";
	}

	@Override
	protected RecipeSerializer<VacuumCircuitRecipe> serializer() {
		return VacuumCircuitRecipe.SERIALIZER;
	}

	@Override
	protected Index indexRows(List<VacuumCircuitRecipe> rows) {
		List<CountIngredient> wafer = new ArrayList<>();
		List<CountIngredient> pcb = new ArrayList<>();
		for (VacuumCircuitRecipe recipe : rows) {
			wafer.addAll(List.of(recipe.wafer()));
			pcb.addAll(List.of(recipe.pcb));
		}
		// Duplicates across recipes are kept, and copyOf makes both lists unmodifiable.
		return new Index(List.copyOf(wafer), List.copyOf(pcb));
	}

	@Nullable
	public VacuumCircuitRecipe getRecipe(Container inv, int[] waferSlots, int[] pcbSlots) {
		for (VacuumCircuitRecipe recipe : this.recipes()) {
			// Both groups must match, and recipe order decides between candidates; when nothing
			// matches, the method returns null.
			if (SolderingRecipes.matchesGroup(inv, waferSlots, recipe.wafer()) && SolderingRecipes.matchesGroup(inv, pcbSlots, recipe.pcb)) return recipe;
		}
		return null;
	}
}
