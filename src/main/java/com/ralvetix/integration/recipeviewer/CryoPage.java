/*
 * Supplies the recipe viewer with a page for the cryogenic distiller, with one row per recipe held
 * by the CryoRecipes singleton. For each recipe, layout places the input fluids on the left grid
 * and the output fluids on the right. Every fluid amount goes through shown, so the page shows the
 * total for ten steps rather than for one.
 */
package com.ralvetix.integration.recipeviewer;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.integration.recipeviewer.GenericMachinePage;
import com.selnera.integration.recipeviewer.PageLayout;
import com.selnera.integration.recipeviewer.RecipePage;
import com.selnera.integration.recipeviewer.RecipePanel;
import com.selnera.inventory.fluid.FluidStackNTM;
import com.ralvetix.blocks.IndustryBlocksSpace;
import com.ralvetix.inventory.recipes.CryoRecipe;
import com.ralvetix.inventory.recipes.CryoRecipes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Recipe viewer page for the cryogenic distiller. */
public final class CryoPage extends RecipePage<CryoRecipe> {
    /** Number of steps whose amounts are shown together. */
    private static final int SHOWN_STEPS = 10;

    public CryoPage() {
        super(ResourceLocation.fromNamespaceAndPath("ralvetix", "cryo_distill"), CryoRecipe.class);
    }

    @Override
    public List<CryoRecipe> rows() {
        return CryoRecipes.INSTANCE.recipes();
    }

    @Override
    public ResourceLocation rowId(CryoRecipe row) {
        // The row id is the recipe's own registry id, so each row keeps the id of its recipe.
        return row.recipeId().location();
    }

    @Override
    public Component title() {
        return Component.translatable("jei.ralvetix.cryo_distill");
    }

    @Override
    public ItemStack icon() {
        return new ItemStack(IndustryBlocksSpace.MACHINE_CRYO_DISTILL.get());
    }

    @Override
    public List<ItemStack> catalysts() {
        // The machine itself is the only catalyst, so looking up the machine lists every cryo
        // recipe.
        return List.of(icon());
    }

    @Override
    public void layout(CryoRecipe recipe, PageLayout page) {
        // The grid is sized from the number of input fluids, and the loop walks the grid, so each
        // position i shows inputFluid[i].
        int[][] inputs = GenericMachinePage.universalInputPositions(recipe.inputFluid.length);
        for (int i = 0; i < inputs.length; i++) {
            page.input(inputs[i][0], inputs[i][1]).background()
                    .fluid(shown(recipe.inputFluid[i]));
        }
        int[][] outputs = GenericMachinePage.outputPositions(recipe.outputFluid.length);
        for (int i = 0; i < outputs.length; i++) {
            page.output(outputs[i][0], outputs[i][1]).background()
                    .fluid(shown(recipe.outputFluid[i]));
        }
        page.catalyst(75, 31).item(IndustryBlocksSpace.MACHINE_CRYO_DISTILL.get());
    }

    /**
     * The recipe amount is per step; the page shows it scaled by the number
     * of shown steps.
     */
    private static FluidStackNTM shown(FluidStackNTM step) {
        // The amount is widened to long before the multiply so a large step amount cannot overflow
        // int; for example, 50 mB per step is shown as 500 mB.
        return new FluidStackNTM(step.type(), (long) step.amount() * SHOWN_STEPS, step.pressure());
    }

    @Override
    public void draw(CryoRecipe recipe, GuiGraphicsExtractor graphics) {
        RecipePanel.universalPage(graphics);
    }
}
