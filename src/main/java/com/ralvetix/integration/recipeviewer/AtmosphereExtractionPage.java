/*
 * Builds one recipe-viewer row per solar-system body that has a default atmosphere, listing its
 * fluids as outputs of the atmosphere vent. Each fluid's pressure appears as a tooltip on its
 * slot. Rows are built from SolarSystem.Body on each rows() call, not read from a recipe registry,
 * and their ids derive from the page id plus the body name. drawBody paints the body's texture
 * with a time-based offset and its translated name.
 */
package com.ralvetix.integration.recipeviewer;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.integration.recipeviewer.GenericMachinePage;
import com.selnera.integration.recipeviewer.PageIds;
import com.selnera.integration.recipeviewer.PageLayout;
import com.selnera.integration.recipeviewer.RecipePage;
import com.selnera.integration.recipeviewer.RecipePanel;
import com.selnera.util.GameTime;
import com.ralvetix.blocks.AtmosphereBlocksSpace;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.handler.atmosphere.AtmosphereText;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public final class AtmosphereExtractionPage extends RecipePage<AtmosphereExtractionPage.Recipe> {

    public AtmosphereExtractionPage() {
        super(ResourceLocation.fromNamespaceAndPath("ralvetix", "atmosphere_extraction"), Recipe.class);
    }

    @Override
    public List<Recipe> rows() {
        List<Recipe> out = new ArrayList<>();
        for (SolarSystem.Body type : SolarSystem.Body.values()) {
            CelestialBody body = type.getBody();
            // Enum entries that yield no body object are left out.
            if (body == null) continue;
            CBT_Atmosphere atmosphere = body.getDefaultTrait(CBT_Atmosphere.class);
            // Bodies without an atmosphere trait get no row.
            if (atmosphere == null) continue;
            List<Fluid> fluids = new ArrayList<>();
            List<Double> pressures = new ArrayList<>();
            // fluids and pressures fill in the same order, so index i in one matches index i in
            // the other, which layout relies on.
            for (CBT_Atmosphere.FluidEntry entry : atmosphere.fluids) {
                fluids.add(entry.fluid);
                pressures.add(entry.pressure);
            }
            out.add(new Recipe(PageIds.derived(id(), body.name), body, fluids, pressures));
        }
        return out;
    }

    @Override
    public ResourceLocation rowId(Recipe row) {
        return row.id();
    }

    @Override
    public Component title() {
        return Component.translatable("jei.ralvetix.atmosphere_extraction");
    }

    @Override
    public ItemStack icon() {
        return new ItemStack(AtmosphereBlocksSpace.MACHINE_ATMO_VENT.get());
    }

    @Override
    public List<ItemStack> catalysts() {
        return List.of(icon());
    }

    @Override
    public void layout(Recipe recipe, PageLayout page) {
        // One output slot per atmosphere fluid, with the pressure read at the same index.
        int[][] outputs = GenericMachinePage.outputPositions(recipe.fluids().size());
        for (int i = 0; i < outputs.length; i++) {
            // The text is built once per slot from roundDecimal with 3 and an atm suffix; the
            // tooltip lambda then adds that fixed line.
            String atm = AtmosphereText.roundDecimal(recipe.pressures().get(i), 3) + "atm";
            page.output(outputs[i][0], outputs[i][1]).background().fluid(recipe.fluids().get(i))
                    .tooltip((shown, lines) -> lines.accept(Component.literal(atm)));
        }
        page.catalyst(75, 31).item(AtmosphereBlocksSpace.MACHINE_ATMO_VENT.get());
    }

    @Override
    public void draw(Recipe recipe, GuiGraphicsExtractor graphics) {
        drawBody(graphics, recipe.body());
    }

    /**
     * Shared with BedrockDrillingPage: draws the body's scrolling texture and its name.
     */
    static void drawBody(GuiGraphicsExtractor graphics, CelestialBody body) {
        RecipePanel.universalPage(graphics);
        // The offset runs from 0 to just under 1 and wraps every 4000 units of GameTime.now(); at
        // 1000 it is 0.25.
        float offset = GameTime.now() % 4000L / 4000.0F;
        // The horizontal range spans offset to 1 + offset, a full width slid by the offset,
        // while the vertical range stays 0 to 1, in a 64 by 44 area at 32, 12.
        graphics.blit(body.texture, 32, 12, 64, 44, offset, 1.0F + offset, 0.0F, 1.0F);
        // The name is looked up under body.<name> and centred at 48, 50 in opaque black.
        RecipePanel.centred(graphics, Component.translatable("body." + body.name), 48, 50, 0xFF000000);
    }

    /**
     * fluids and pressures are parallel lists of equal length, built together in rows().
     */
    public record Recipe(ResourceLocation id, CelestialBody body, List<Fluid> fluids, List<Double> pressures) {}
}
