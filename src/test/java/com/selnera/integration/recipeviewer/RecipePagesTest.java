/*
 * Checks the recipe viewer pages gathered in RecipePages: their order, the single click area, and
 * what each page lists, lays out and draws. page() fetches a page by class from RecipePages.PAGES,
 * and the instance initializer starts the test server before each test reads them. Layout checks
 * hand a fresh PageLayout to page.layout and inspect the slots it collects, by role, position,
 * shown entries and tooltips. Draw checks hand a GuiGraphics wrapped in GuiGraphicsExtractor to
 * page.draw and read back the texts recorded on it.
 */
package com.selnera.integration.recipeviewer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.blockentity.machine.BlockEntityMachineMilkReformer;
import com.ralvetix.client.gui.ScreenMachineVacuumCircuit;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.integration.recipeviewer.AlkylationPage;
import com.ralvetix.integration.recipeviewer.AtmosphereExtractionPage;
import com.ralvetix.integration.recipeviewer.AtmosphericChemistryPage;
import com.ralvetix.integration.recipeviewer.BedrockDrillingPage;
import com.ralvetix.integration.recipeviewer.CryoPage;
import com.ralvetix.integration.recipeviewer.DairyPage;
import com.ralvetix.integration.recipeviewer.VacuumCircuitPage;
import com.ralvetix.inventory.recipes.CryoRecipe;
import com.ralvetix.inventory.recipes.CryoRecipes;
import com.ralvetix.inventory.recipes.VacuumCircuitRecipe;
import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.inventory.fluid.FluidStackNTM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

/** The addon pages the mod's client start hands to the recipe viewer. */
class RecipePagesTest {
    { TestMod.server(); }

    /**
     * Takes the first page that is an instance of type, cast through Class.cast. It throws
     * NoSuchElementException if there is none.
     */
    private static <P> P page(Class<P> type) {
        return type.cast(RecipePages.PAGES.stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    @Test
    void startAddsTheSevenPagesAndTheVacuumClickArea() {
        // Order matters: the classes are compared to the list in sequence.
        assertEquals(List.of(DairyPage.class, AtmosphereExtractionPage.class, BedrockDrillingPage.class, AtmosphericChemistryPage.class,
                AlkylationPage.class, CryoPage.class, VacuumCircuitPage.class), RecipePages.PAGES.stream().map(Object::getClass).toList());
        // Exactly one click area: on the vacuum circuit screen at x 63, y 28, 32 wide and 14 high,
        // leading to the vacuum circuit page.
        assertEquals(List.of(new RecipePages.ClickArea(ScreenMachineVacuumCircuit.class, 63, 28, 32, 14, page(VacuumCircuitPage.class))),
                RecipePages.CLICK_AREAS);
    }

    @Test
    void drillingPageOresAreEachBodysKindByNameAndTooltip() {
        // the name, the count of lines (name, heading, four outputs) and the last output
        List<String> shown = page(BedrockDrillingPage.class).rows().stream().filter(row -> row.body().name.matches("duna|mun"))
                .map(row -> row.outputs().get(0).getTooltipLines(null, null, null)).map(l -> l.get(0).getString() + l.size() + l.get(5).getString()).toList();
        // Mun comes before Duna because rows keep the page's order. Both show the iron kind, and
        // they differ only in the last line, quartz against diamond. getTooltipLines receives null
        // for all three arguments.
        assertEquals(List.of("item.hbm.bedrock_ore_base[item.ralvetix.bedrock_ore.type.iron] (body.mun)6item.ralvetix.bedrock_ore.output.hps[material.quartz]",
                "item.hbm.bedrock_ore_base[item.ralvetix.bedrock_ore.type.iron] (body.duna)6item.ralvetix.bedrock_ore.output.hps[material.diamond]"), shown);
    }

    @Test
    void dairyPageHoldsOneRowWithTheReformersOutputs() {
        DairyPage page = page(DairyPage.class);
        List<DairyPage.Recipe> rows = page.rows();
        // The dairy page has a single row.
        assertEquals(1, rows.size());
        PageLayout layout = new PageLayout();
        page.layout(rows.get(0), layout);
        // Output slots are read in layout order, and the first shown entry of each is cast to a
        // fluid stack. Its amount is cast to int and must equal the reformer's OUTPUTS element by
        // element.
        int[] shown = layout.slots.stream().filter(s -> s.role == PageLayout.Role.OUTPUT)
                .mapToInt(s -> (int) ((FluidStackNTM) s.shown.get(0)).amount()).toArray();
        assertArrayEquals(BlockEntityMachineMilkReformer.OUTPUTS, shown);
    }

    @Test
    void cryoPageHasOneRowPerRecipeKeyedByRecipeAndShowsTenSteps() {
        CryoPage page = page(CryoPage.class);
        List<CryoRecipe> recipes = CryoRecipes.INSTANCE.recipes();
        // At least two recipes are needed for the distinct-id check below to test anything.
        assertTrue(recipes.size() > 1);
        // The rows are the recipe list itself, in the same order.
        assertEquals(recipes, page.rows());
        Set<ResourceLocation> ids = new HashSet<>();
        // rowId must give each recipe its own id. The set reaches the recipe count only if no two
        // ids collide.
        for (CryoRecipe row : page.rows()) ids.add(page.rowId(row));
        assertEquals(recipes.size(), ids.size());
        CryoRecipe first = recipes.get(0);
        PageLayout layout = new PageLayout();
        page.layout(first, layout);
        FluidStackNTM in = (FluidStackNTM) layout.slots.get(0).shown.get(0);
        // The first slot shows ten times the recipe's first input fluid amount, one per step.
        assertEquals(first.inputFluid[0].amount() * 10, in.amount());
    }

    @Test
    void vacuumPcbInputsFollowTheWafersWithoutOverlap() {
        VacuumCircuitPage page = page(VacuumCircuitPage.class);
        // Picks a recipe with at least one pcb entry and two or more wafers, so both groups get
        // laid out.
        VacuumCircuitRecipe recipe = page.rows().stream().filter(r -> r.pcb.length > 0 && r.wafer().length > 1)
                .findFirst().orElseThrow();
        PageLayout layout = new PageLayout();
        page.layout(recipe, layout);
        List<PageLayout.Slot> inputs = layout.slots.stream().filter(s -> s.role == PageLayout.Role.INPUT).toList();
        // One input slot per wafer plus one per pcb entry.
        assertEquals(recipe.wafer().length + recipe.pcb.length, inputs.size());
        // Positions are compared as "x,y" strings. A distinct count equal to the slot count means
        // no two inputs share a spot.
        assertEquals(inputs.size(), inputs.stream().map(s -> s.x + "," + s.y).distinct().count());
        assertTrue(inputs.stream().allMatch(s -> s.x + 16 < 75)); // left of the catalyst
    }

    @Test
    void atmospherePageListsBodiesWithAnAtmosphereAndRoundedPressures() {
        AtmosphereExtractionPage page = page(AtmosphereExtractionPage.class);
        List<CelestialBody> expected = new ArrayList<>();
        // The expected bodies are every SolarSystem body that exists and has a default atmosphere
        // trait, in enum order.
        for (SolarSystem.Body type : SolarSystem.Body.values()) {
            CelestialBody body = type.getBody();
            if (body != null && body.getDefaultTrait(CBT_Atmosphere.class) != null) expected.add(body);
        }
        assertTrue(expected.size() > 1);
        List<AtmosphereExtractionPage.Recipe> rows = page.rows();
        assertEquals(expected, rows.stream().map(AtmosphereExtractionPage.Recipe::body).toList());
        AtmosphereExtractionPage.Recipe row = rows.get(0);
        PageLayout layout = new PageLayout();
        page.layout(row, layout);
        List<Component> lines = new ArrayList<>();
        PageLayout.Slot out = layout.slots.get(0);
        // The first slot's first tooltip adder writes its lines through the consumer.
        out.tooltips.get(0).add(out, lines::add);
        double pressure = row.pressures().get(0);
        // The first line is the pressure rounded to three decimals plus "atm". For example,
        // 0.01234 gives round(12.34) = 12, then 12 / 1000.0 = 0.012, shown as "0.012atm".
        assertEquals(Math.round(pressure * 1000) / 1000.0 + "atm", lines.get(0).getString());
    }

    @Test
    void atmospherePagesNameTheirBodyAndVacuumPagesShowDurationAndPowerEndingAtOneEdge() {
        GuiGraphics drawn = new GuiGraphics();
        AtmosphereExtractionPage atmosphere = page(AtmosphereExtractionPage.class);
        // Drawing every atmosphere row must record one text per row: its body's key body.<name>,
        // in row order.
        atmosphere.rows().forEach(row -> atmosphere.draw(row, new GuiGraphicsExtractor(drawn)));
        assertEquals(atmosphere.rows().stream().map(row -> "body." + row.body().name).toList(),
                drawn.texts.stream().map(text -> text.text().getString()).toList());
        // Cleared so the vacuum page's texts are read on their own.
        drawn.texts.clear();
        VacuumCircuitRecipe recipe = page(VacuumCircuitPage.class).rows().get(0);
        page(VacuumCircuitPage.class).draw(recipe, new GuiGraphicsExtractor(drawn));
        // Non-digits are stripped, so the two texts must carry exactly the duration digits and
        // then the power digits, whatever surrounds them.
        assertEquals(List.of(recipe.duration + "", recipe.power + ""), drawn.texts.stream()
                .map(text -> text.text().getString().replaceAll("\\D", "")).toList());
        // Each text's x plus its width in the game font equals 160, so every text ends at x 160.
        assertTrue(drawn.texts.stream().allMatch(text -> text.x() + Minecraft.getInstance().font.width(text.text()) == 160));
    }
}
