/*
 * Recipe-viewer page for the atmosphere emitter's chemistry recipes, read from AtmosphereRecipes
 * and keyed by recipe id. layout places input and output fluids in the generic slot grid at their
 * stored amounts with the emitter as catalyst, and draw paints only the shared background.
 */
package com.ralvetix.integration.recipeviewer;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.integration.recipeviewer.GenericMachinePage;
import com.selnera.integration.recipeviewer.PageLayout;
import com.selnera.integration.recipeviewer.RecipePage;
import com.selnera.integration.recipeviewer.RecipePanel;
import com.selnera.inventory.fluid.FluidStackNTM;
import com.ralvetix.blocks.AtmosphereBlocksSpace;
import com.ralvetix.inventory.recipes.AtmosphereRecipe;
import com.ralvetix.inventory.recipes.AtmosphereRecipes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class AtmosphericChemistryPage extends RecipePage<AtmosphereRecipe> {

    public AtmosphericChemistryPage() {
        super(ResourceLocation.fromNamespaceAndPath("ralvetix", "atmospheric_chemistry"), AtmosphereRecipe.class);
    }

    @Override
    public List<AtmosphereRecipe> rows() {
        // Reads the registry's list on each call, so rows track its current contents.
        return AtmosphereRecipes.INSTANCE.recipes();
    }

    @Override
    public ResourceLocation rowId(AtmosphereRecipe row) {
        return row.recipeId().location();
    }

    @Override
    public Component title() {
        return Component.translatable("jei.ralvetix.atmospheric_chemistry");
    }

    @Override
    public ItemStack icon() {
        return new ItemStack(AtmosphereBlocksSpace.MACHINE_ATMO_EMITTER.get());
    }

    @Override
    public List<ItemStack> catalysts() {
        return List.of(icon());
    }

    @Override
    public void layout(AtmosphereRecipe recipe, PageLayout page) {
        // Positions are requested for as many slots as there are input fluids, and position i
        // holds fluid i.
        int[][] inputs = GenericMachinePage.universalInputPositions(recipe.inputFluid.length);
        for (int i = 0; i < inputs.length; i++) {
            FluidStackNTM gas = recipe.inputFluid[i];
            // Amounts are shown as stored, without the scaling the alkylation page applies.
            page.input(inputs[i][0], inputs[i][1]).background().fluid(gas);
        }
        int[][] outputs = GenericMachinePage.outputPositions(recipe.outputFluid.length);
        for (int i = 0; i < outputs.length; i++) {
            page.output(outputs[i][0], outputs[i][1]).background().fluid(recipe.outputFluid[i]);
        }
        // Catalyst slot sits at fixed panel coordinates 75, 31.
        page.catalyst(75, 31).item(AtmosphereBlocksSpace.MACHINE_ATMO_EMITTER.get());
    }

    @Override
    public void draw(AtmosphereRecipe recipe, GuiGraphicsExtractor graphics) {
        RecipePanel.universalPage(graphics);
    }
}
