/*
 * Gives the recipe viewer a page for the milk reformer that holds a single fixed row rather than
 * one read from a recipe registry. That row turns 100 mB of milk into three fluids, and their
 * amounts come from the reformer's OUTPUTS table. The layout puts the input at the left and lines
 * the outputs up in a row to the right.
 */
package com.ralvetix.integration.recipeviewer;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.integration.recipeviewer.PageIds;
import com.selnera.integration.recipeviewer.PageLayout;
import com.selnera.integration.recipeviewer.RecipePage;
import com.selnera.integration.recipeviewer.RecipePanel;
import com.ralvetix.blockentity.machine.BlockEntityMachineMilkReformer;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.inventory.fluid.FluidsSpace;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public final class DairyPage extends RecipePage<DairyPage.Recipe> {
    public DairyPage() {
        super(ResourceLocation.fromNamespaceAndPath("ralvetix", "dairy"), Recipe.class);
    }

    @Override
    public List<Recipe> rows() {
        int[] out = BlockEntityMachineMilkReformer.OUTPUTS;
        // The row id is built from this page's own id with the suffix "milk", so it stays unique
        // for this page.
        return List.of(new Recipe(PageIds.derived(id(), "milk"), FluidsSpace.milk(), 100,
                List.of(FluidsSpace.emilk(), FluidsSpace.cmilk(), FluidsSpace.cream()),
                out));
    }

    @Override
    public ResourceLocation rowId(Recipe row) {
        return row.id();
    }

    @Override
    public Component title() {
        return ModBlocksSpace.MACHINE_MILK_REFORMER.get().getName();
    }

    @Override
    public ItemStack icon() {
        return new ItemStack(ModBlocksSpace.MACHINE_MILK_REFORMER.get());
    }

    @Override
    public List<ItemStack> catalysts() {
        return List.of(icon());
    }

    @Override
    public void layout(Recipe recipe, PageLayout page) {
        page.input(48, 24).background().fluid(recipe.input(), recipe.inputAmount());
        for (int i = 0; i < recipe.outputs().size(); i++) {
            // Each output sits 18 pixels to the right of the one before, so the three outputs are
            // at x 102, 120 and 138.
            page.output(102 + i * 18, 24).background().fluid(recipe.outputs().get(i), recipe.outputAmounts()[i]);
        }
        page.catalyst(75, 31).item(ModBlocksSpace.MACHINE_MILK_REFORMER.get());
    }

    @Override
    public void draw(Recipe recipe, GuiGraphicsExtractor graphics) {
        RecipePanel.universalPage(graphics);
    }

    /**
     * A record that stands in for a recipe and is built only by rows(); outputAmounts[i] is the
     * amount for outputs.get(i).
     */
    public record Recipe(ResourceLocation id, Fluid input, int inputAmount, List<Fluid> outputs,
                         int[] outputAmounts) {}
}
