/*
 * Gives the recipe viewer one row for each vacuum circuit builder recipe, taken from the
 * VacuumCircuitRecipes singleton. The wafer inputs and the PCB inputs share one input grid, with
 * the wafers first, and the circuit goes in a single output slot. draw adds the duration and the
 * power use as right-aligned text under the panel.
 */
package com.ralvetix.integration.recipeviewer;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.integration.recipeviewer.GenericMachinePage;
import com.selnera.integration.recipeviewer.PageLayout;
import com.selnera.integration.recipeviewer.RecipePage;
import com.selnera.integration.recipeviewer.RecipePanel;
import com.selnera.inventory.recipes.ingredient.CountIngredient;
import com.ralvetix.blocks.IndustryBlocksSpace;
import com.ralvetix.inventory.recipes.VacuumCircuitRecipe;
import com.ralvetix.inventory.recipes.VacuumCircuitRecipes;

import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * One recipe row per vacuum-circuit-builder recipe: the wafer and PCB inputs,
 * the circuit output, with duration and power consumption drawn below the grid.
 */
public final class VacuumCircuitPage extends RecipePage<VacuumCircuitRecipe> {
    public VacuumCircuitPage() {
        super(ResourceLocation.fromNamespaceAndPath("ralvetix", "vacuum_circuit"),
                VacuumCircuitRecipe.class);
    }

    @Override
    public List<VacuumCircuitRecipe> rows() {
        return VacuumCircuitRecipes.INSTANCE.recipes();
    }

    @Override
    public ResourceLocation rowId(VacuumCircuitRecipe row) {
        // Each row is keyed by the id of its recipe, so the ids stay stable as long as the recipe
        // ids do.
        return row.recipeId().location();
    }

    @Override
    public Component title() {
        return Component.translatable(IndustryBlocksSpace.MACHINE_VACUUM_CIRCUIT.get().getDescriptionId());
    }

    @Override
    public ItemStack icon() {
        return new ItemStack(IndustryBlocksSpace.MACHINE_VACUUM_CIRCUIT.get());
    }

    @Override
    public List<ItemStack> catalysts() {
        return List.of(icon());
    }

    @Override
    public void layout(VacuumCircuitRecipe recipe, PageLayout page) {
        CountIngredient[] wafer = recipe.wafer();
        // The grid is sized for the wafer and PCB inputs together, so both loops fill one set of
        // positions in turn.
        int[][] positions = GenericMachinePage.universalInputPositions(wafer.length + recipe.pcb.length);
        // The slot counter carries on from the wafer loop into the PCB loop, so the PCB inputs
        // take the positions after the wafers; with two wafers and one PCB, the PCB goes in
        // position 2.
        int slot = 0;
        for (CountIngredient input : wafer) {
            // displayStacks gives every stack that matches the ingredient, so the slot can cycle
            // through the alternatives.
            page.input(positions[slot][0], positions[slot][1]).background().items(input.displayStacks());
            slot++;
        }
        for (CountIngredient input : recipe.pcb) {
            page.input(positions[slot][0], positions[slot][1]).background().items(input.displayStacks());
            slot++;
        }
        page.output(102, 24).background().item(recipe.output());
        page.catalyst(75, 31).item(IndustryBlocksSpace.MACHINE_VACUUM_CIRCUIT.get());
    }

    @Override
    public void draw(VacuumCircuitRecipe recipe, GuiGraphicsExtractor graphics) {
        RecipePanel.universalPage(graphics);
        // Locale.US with "%,d" always uses a comma as the thousands separator, so 12000 is drawn
        // as "12,000" in any locale.
        RecipePanel.rightAligned(graphics,
                Component.translatable("jei.hbm.duration",
                        String.format(Locale.US, "%,d", recipe.duration)),
                160, 43, 0xFF404040);
        // The power line uses the same right edge, x 160, as the duration line and sits 12 pixels
        // below it, so the two numbers line up.
        RecipePanel.rightAligned(graphics,
                Component.translatable("jei.hbm.consumption_padded",
                        String.format(Locale.US, "%,d", recipe.power)),
                160, 55, 0xFF404040);
    }
}
