/*
 * Exercises machine and ore blocks. The xenon thruster must expose its capabilities and claim its
 * multiblock cells only in orbit, and placed lightning volcanoes must start with a charge. The
 * press must sound differently under a plushie, sawmill recipes must chain, and template rules
 * must mark thermal machines as damaged. Fluid ores must drain into their empty block, the survey
 * scanner and lens must name deposits, and block items must show tooltip lines. Most tests use the
 * level field, which JUnit builds again for each test method, so blocks set in one test are not
 * seen by the next.
 */
package com.ralvetix.blocks;

import static com.ralvetix.blocks.ore.CelestialOre.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.ralvetix.TestMod;
import com.ralvetix.blockentity.deco.BlockEntityLightningVolcano;
import com.ralvetix.blocks.machine.*;
import com.ralvetix.blocks.multiblock.SpaceMultiblockCore;
import com.ralvetix.blocks.ore.BlockOreFluid;
import com.ralvetix.dim.SolarSystem.Body;
import com.ralvetix.items.PartsItemsSpace;
import com.ralvetix.sound.ModSoundsSpace;
import com.selnera.blockentity.BlockEntityPlushie;
import com.selnera.blockentity.machine.BlockEntityMachinePress;
import com.selnera.blocks.ModBlocks;
import com.selnera.blocks.generic.BlockPlushie;
import com.selnera.blocks.machine.*;
import com.selnera.capability.MachineCaps.Cap;
import com.selnera.interfaces.ILookOverlay;
import com.selnera.inventory.recipes.SawmillRecipes;
import com.selnera.items.armor.ItemModLens;
import com.selnera.items.tool.ItemSurveyScanner;
import com.selnera.world.structure.TemplateHooks;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class MachineBlocksTest {
    /**
     * This is a new level over the shared server for each test instance. The thruster test also
     * uses the server's own orbit level.
     */
    private final ServerLevel level = new ServerLevel(TestMod.server(), Level.OVERWORLD);
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @Test
    void xenonThrusterClaimsItsCellsAndTakesPowerFluidAndFeOnlyInOrbit() {
        ServerLevel orbit = TestMod.server().getLevel(Body.ORBIT.getDimension());
        MachineXenonThruster thruster = StationBlocksSpace.MACHINE_XENON_THRUSTER.get();
        // The same placement runs in orbit and in this test's overworld. Each check below must
        // hold in orbit and must fail in the overworld.
        for (Level at : List.of(orbit, level)) {
            // The multiblock claims its cells based on the core's facing. With EAST, one cell
            // lands south of the core, as checked below.
            at.setBlock(pos, thruster.defaultBlockState().setValue(SpaceMultiblockCore.FACING, Direction.EAST), 3);
            // Power in, fluid in and FE must each be exposed on the up face only when the level is
            // the orbit.
            for (Cap cap : List.of(Cap.POWER_IN, Cap.FLUID_IN, Cap.FE))
                assertEquals(at == orbit, thruster.caps().exposes(cap, at.getBlockEntity(pos), Direction.UP));
            ILookOverlay.LookInfo look = ILookOverlay.lookAt(at, pos);
            // In orbit the overlay must exist and its second line must end with 0HE. Elsewhere,
            // the check passes if there is no overlay or if that line differs.
            assertEquals(at == orbit, look != null && look.text().get(1).endsWith("0HE"));
        }
        assertTrue(orbit.getBlockState(pos.relative(Direction.SOUTH)).is(ModBlocks.MULTIBLOCK_CELL.get()));
        // Replacing the core with air must also clear the cell it claimed to the south.
        orbit.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        assertTrue(orbit.getBlockState(pos.relative(Direction.SOUTH)).isAir());
    }

    @Test
    void placedVolcanoesStartWithARandomChargeBelow400() {
        // The stack holds 32 volcanoes and one is used for each position, so the stack must be
        // empty after the loop.
        ItemStack stack = new ItemStack(DecoBlocksSpace.LIGHTNING_VOLCANO.get(), 32);
        int most = 0;
        for (int x = 0; x < 32; x++) {
            ((BlockItem) stack.getItem()).useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, stack, new BlockHitResult(pos.offset(x, 0, 0), Direction.UP)));
            int charge = ((BlockEntityLightningVolcano) level.getBlockEntity(pos.offset(x, 0, 0).above())).charge;
            // Each charge must fall in 0 to 399.
            assertTrue(charge >= 0 && charge < 400);
            most = Math.max(most, charge);
        }
        // A maximum above zero shows that the 32 charges were not all zero.
        assertTrue(most > 0 && stack.isEmpty());
    }

    /**
     * Expects a press already placed at pos. It puts one iron ingot in slot 0, runs one level tick
     * and returns the last sound the level recorded.
     */
    private SoundEvent press() {
        ((BlockEntityMachinePress) level.getBlockEntity(pos)).setItem(0, new ItemStack(Items.IRON_INGOT));
        level.tick();
        return level.playedSounds.getLast().sound();
    }

    @Test
    void pressUnderAPlushieSqueaksAndHundunBlowsThePressUp() {
        level.setBlock(pos, ModBlocks.MACHINE_PRESS.get().defaultBlockState(), 3);
        // With nothing above it, the press plays the vanilla metal pressure plate click.
        assertSame(SoundEvents.METAL_PRESSURE_PLATE_CLICK_ON, press());
        int played = level.playedSounds.size();
        level.tick();
        // A further tick with no new ingot plays no sound, so the sound comes from pressing an
        // item and not from every tick.
        assertEquals(played, level.playedSounds.size());
        level.setBlock(pos.above(), ModBlocks.PLUSHIE.get().defaultBlockState(), 3);
        // With a plushie above, the press squeaks and stays in place.
        assertTrue(press() == ModSoundsSpace.BLOCK_SQUEAKY_PAIN.get() && level.getBlockState(pos).is(ModBlocks.MACHINE_PRESS.get()));
        ((BlockEntityPlushie) level.getBlockEntity(pos.above())).type = BlockPlushie.PlushieType.HUNDUN;
        // After the plushie is set to HUNDUN, the next press still squeaks, but the press and the
        // plushie are both replaced by air.
        assertTrue(press() == ModSoundsSpace.BLOCK_SQUEAKY_PAIN.get() && level.getBlockState(pos).isAir() && level.getBlockState(pos.above()).isAir());
    }

    @Test
    void theSawmillTurnsPolymerLogsToPlanksToSticksToDust() {
        // A stack's toString gives its count and item id, so each assertion checks both at once.
        assertEquals("6 ralvetix:vinyl_planks", SawmillRecipes.output(new ItemStack(FloraBlocksSpace.VINYL_LOG.get())).toString());
        assertEquals("6 ralvetix:stick_pvc", SawmillRecipes.output(new ItemStack(TerrainBlocksSpace.PVC_PLANKS.get())).toString());
        assertEquals("1 hbm:dust", SawmillRecipes.output(new ItemStack(PartsItemsSpace.STICK_VINYL.get())).toString());
        // An item with no sawmill recipe gives null.
        assertNull(SawmillRecipes.output(new ItemStack(Blocks.STONE)));
        // Every listed input must produce an output, so inputs() and output() agree.
        assertTrue(SawmillRecipes.inputs().stream().allMatch(item -> SawmillRecipes.output(new ItemStack(item)) != null));
    }

    @Test
    void templateThermalMachinesWithDataComeOutDamagedAndTheSourceStays() {
        // This tag belongs to the second source entry and is checked afterwards to show that the
        // rules did not write into it.
        CompoundTag data = new CompoundTag();
        // The powered condenser has null block entity data, while the chungus below has a tag, and
        // only the chungus is expected to be marked.
        var bare = new StructureBlockInfo(pos, new MachineCondenserPowered(Properties.of()).defaultBlockState(), null);
        List<StructureBlockInfo> source = List.of(bare, new StructureBlockInfo(pos, new MachineChungus(Properties.of()).defaultBlockState(), data));
        // Runs every rule registered with TemplateHooks, in order. The source is an immutable
        // List.of, so any marking must come back in a new list.
        List<StructureBlockInfo> marked = TemplateHooks.process(source);
        // The marked entry must carry both the DAMAGED state property and a damaged flag in its
        // tag.
        assertTrue(marked.get(1).state().getValue(MachineChungus.DAMAGED) && marked.get(1).nbt().getBoolean("damaged"));
        assertFalse(data.contains("damaged"));
        List<StructureBlockInfo> none = List.of(bare);
        // When nothing needs marking, process must return the very list it was given.
        assertSame(none, TemplateHooks.process(none));
    }

    @Test
    void templateThermalMachinesArePlacedDamagedWithTheirBlockEntities() {
        // Parses a one-by-two-by-one template with the chungus at the bottom and the powered
        // condenser above. Both carry an empty nbt tag, and the template is placed at pos with
        // flag 3.
        StructureTemplate.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{size: [1, 2, 1], palette: [{Name: 'hbm:machine_chungus'}, {Name: 'hbm:machine_condenser_powered'}],"
                + " blocks: [{pos: [0, 0, 0], state: 0, nbt: {}}, {pos: [0, 1, 0], state: 1, nbt: {}}]}")).getOrThrow().placeInWorld(level, pos, null, 3);
        // Unlike the null-data condenser in the previous test, both blocks have a tag here, so
        // both must come out DAMAGED and keep a block entity after a real placement.
        for (BlockPos at : List.of(pos, pos.above()))
            assertTrue(level.getBlockState(at).getValue(MachineChungus.DAMAGED) && level.getBlockEntity(at) != null);
    }

    @Test
    void depositsDrainIntoTheirBodysEmptyBlockAndAreReportedByScannerAndLens() {
        for (var ore : List.of(GAS, BEDROCK_OIL)) {
            level.setBlock(pos, ore.state(Body.EVE), 3);
            ((BlockOreFluid) ore.block(Body.EVE)).drain(level, pos, level.getRandom(), 1.0);
            // Draining GAS on EVE must leave GAS_EMPTY's block for that body, while BEDROCK_OIL
            // must leave its own block.
            assertSame((ore == GAS ? GAS_EMPTY : ore).block(Body.EVE), level.getBlockState(pos).getBlock());
        }
        // The scanner must class OIL's block on DUNA as an OIL deposit, and the lens must mark
        // OIL's block on LAYTHE as the core ORE_OIL block.
        assertEquals(ItemSurveyScanner.Deposit.OIL, ItemSurveyScanner.depositOf(OIL.block(Body.DUNA)));
        assertSame(ModBlocks.ORE_OIL.get(), ItemModLens.markedAs(OIL.block(Body.LAYTHE)));
        // BRINE's host block gives exactly one scanner line.
        assertEquals(List.of("chat.ralvetix.surveyScanner.foundBrine"), ItemSurveyScanner.linesFor(BRINE.host()));
        // The label is compared as its raw translation key string.
        assertEquals("marker.ralvetix.neutrino_lens.natural_gas", ItemModLens.labelOf(GAS.block(Body.EVE)).getString());
    }

    @Test
    void descBlockItemsShowTheirDescriptionLines() {
        // getTooltipLines is called with null arguments. The first description line is expected at
        // index 2 of the returned lines.
        List<Component> lines = new ItemStack(IndustryBlocksSpace.HYDROBAY.get()).getTooltipLines(null, null, null);
        assertEquals("item.ralvetix.hydrobay.desc.1", lines.get(2).getString());
    }
}
