/*
 * Lists what the excavator yields on each solar-system body: a sample of the body's celestial
 * bedrock ore when one is defined, and 32 packed ice when the body has ice. Rows are rebuilt from
 * SolarSystem.Body on each rows() call, with ids derived from the page id plus the body name. draw
 * reuses AtmosphereExtractionPage.drawBody to show the body's texture and name.
 */
package com.ralvetix.integration.recipeviewer;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.blocks.ModBlocks;
import com.selnera.integration.recipeviewer.GenericMachinePage;
import com.selnera.integration.recipeviewer.PageIds;
import com.selnera.integration.recipeviewer.PageLayout;
import com.selnera.integration.recipeviewer.RecipePage;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.items.special.CelestialBedrockOre;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class BedrockDrillingPage extends RecipePage<BedrockDrillingPage.Recipe> {

    public BedrockDrillingPage() {
        super(ResourceLocation.fromNamespaceAndPath("ralvetix", "bedrock_drilling"), Recipe.class);
    }

    @Override
    public List<Recipe> rows() {
        List<Recipe> out = new ArrayList<>();
        for (SolarSystem.Body type : SolarSystem.Body.values()) {
            CelestialBody body = type.getBody();
            // Enum entries that yield no body object are left out.
            if (body == null) continue;
            List<ItemStack> drops = new ArrayList<>();
            // Ore is added first, so a body with both has the ore in slot 0 and the ice in slot 1.
            if (CelestialBedrockOre.get(type) != null) {
                drops.add(CelestialBedrockOre.sample(type));
            }
            if (body.hasIce) {
                drops.add(new ItemStack(Items.PACKED_ICE, 32));
            }
            // Every body gets a row, even one with neither ore nor ice, whose output list is then
            // empty.
            out.add(new Recipe(PageIds.derived(id(), body.name), body, drops));
        }
        return out;
    }

    @Override
    public ResourceLocation rowId(Recipe row) {
        return row.id();
    }

    @Override
    public Component title() {
        return Component.translatable("jei.ralvetix.bedrock_drilling");
    }

    @Override
    public ItemStack icon() {
        return new ItemStack(ModBlocks.MACHINE_EXCAVATOR.get());
    }

    @Override
    public List<ItemStack> catalysts() {
        return List.of(icon());
    }

    @Override
    public void layout(Recipe recipe, PageLayout page) {
        // One output slot per drop, in list order.
        int[][] outputs = GenericMachinePage.outputPositions(recipe.outputs().size());
        for (int i = 0; i < outputs.length; i++) {
            page.output(outputs[i][0], outputs[i][1]).background().item(recipe.outputs().get(i));
        }
        // Catalyst slot sits at fixed panel coordinates 75, 31.
        page.catalyst(75, 31).item(ModBlocks.MACHINE_EXCAVATOR.get());
    }

    @Override
    public void draw(Recipe recipe, GuiGraphicsExtractor graphics) {
        AtmosphereExtractionPage.drawBody(graphics, recipe.body());
    }

    public record Recipe(ResourceLocation id, CelestialBody body, List<ItemStack> outputs) {}
}
