/*
 * Recipe-viewer page for the alkylation machine, with rows read from AlkylationRecipes and keyed
 * by recipe id. layout places each input and output fluid in the generic machine slot grid with
 * the machine block as catalyst, passing every amount through shown first. draw paints only the
 * shared panel background.
 */
package com.ralvetix.integration.recipeviewer;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.integration.recipeviewer.GenericMachinePage;
import com.selnera.integration.recipeviewer.PageLayout;
import com.selnera.integration.recipeviewer.RecipePage;
import com.selnera.integration.recipeviewer.RecipePanel;
import com.selnera.inventory.fluid.FluidStackNTM;
import com.ralvetix.blocks.IndustryBlocksSpace;
import com.ralvetix.inventory.recipes.AlkylationRecipe;
import com.ralvetix.inventory.recipes.AlkylationRecipes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class AlkylationPage extends RecipePage<AlkylationRecipe> {

    /** Displayed fluid amounts are scaled by this many recipe steps. */
    private static final int SHOWN_STEPS = 10;

    public AlkylationPage() {
        super(ResourceLocation.fromNamespaceAndPath("ralvetix", "alkylation"), AlkylationRecipe.class);
    }

    @Override
    public List<AlkylationRecipe> rows() {
        // Reads the registry's list on each call, so the page reflects whatever AlkylationRecipes
        // holds at that moment.
        return AlkylationRecipes.INSTANCE.recipes();
    }

    @Override
    public ResourceLocation rowId(AlkylationRecipe row) {
        // Row ids are the recipe's own registry location.
        return row.recipeId().location();
    }

    @Override
    public Component title() {
        return Component.translatable("jei.ralvetix.alkylation");
    }

    @Override
    public ItemStack icon() {
        return new ItemStack(IndustryBlocksSpace.MACHINE_ALKYLATION.get());
    }

    @Override
    public List<ItemStack> catalysts() {
        // The machine block is the only catalyst, the same stack icon() returns.
        return List.of(icon());
    }

    @Override
    public void layout(AlkylationRecipe recipe, PageLayout page) {
        // Positions are requested for as many slots as the recipe has input fluids, and position i
        // holds fluid i.
        int[][] inputs = GenericMachinePage.universalInputPositions(recipe.inputFluid.length);
        for (int i = 0; i < inputs.length; i++) {
            page.input(inputs[i][0], inputs[i][1]).background().fluid(shown(recipe.inputFluid[i]));
        }
        int[][] outputs = GenericMachinePage.outputPositions(recipe.outputFluid.length);
        for (int i = 0; i < outputs.length; i++) {
            page.output(outputs[i][0], outputs[i][1]).background().fluid(shown(recipe.outputFluid[i]));
        }
        // Catalyst slot sits at fixed panel coordinates 75, 31.
        page.catalyst(75, 31).item(IndustryBlocksSpace.MACHINE_ALKYLATION.get());
    }

    private static FluidStackNTM shown(FluidStackNTM step) {
        // Only the amount is scaled while type and pressure carry over; a step of 50 is displayed
        // as 500.
        return new FluidStackNTM(step.type(), step.amount() * SHOWN_STEPS, step.pressure());
    }

    @Override
    public void draw(AlkylationRecipe recipe, GuiGraphicsExtractor graphics) {
        RecipePanel.universalPage(graphics);
    }
}
