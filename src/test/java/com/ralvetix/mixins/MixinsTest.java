/*
 * The mod's mixins as the running mod applies them: one test per mixin, each through its
 * target's own entry. The tests live in com.ralvetix.mixins because a class in the mixin
 * package com.ralvetix.mixin may not be loaded directly.
 */
package com.ralvetix.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.blockentity.machine.BlockEntityChungusSpace;
import com.ralvetix.blockentity.machine.BlockEntityCondenserPoweredSpace;
import com.ralvetix.blockentity.machine.BlockEntityMachineLPW2Space;
import com.ralvetix.blocks.CapacitorBlocksSpace;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.entity.SpinningCharge;
import com.ralvetix.handler.PlacementEscapePayload;
import com.ralvetix.handler.SpacePlacementEscape;
import com.ralvetix.inventory.fluid.FluidsSpace;
import com.ralvetix.mixin.AccessorLivingEntity;
import com.selnera.backport.InsideBlockEffectApplier;
import com.selnera.blockentity.machine.BlockEntityRefueler;
import com.selnera.blocks.ModBlockEntities;
import com.selnera.blocks.ModBlocks;
import com.selnera.blocks.fluid.BlockSchrabidic;
import com.selnera.config.ConfigStore;
import com.selnera.data.WorldData;
import com.selnera.entity.item.EntityTntNtm;
import com.selnera.entity.mob.EntityQuackos;
import com.selnera.explosion.ExplosionTom;
import com.selnera.extprop.HbmLivingProps;
import com.selnera.hazard.HazardEntry;
import com.selnera.hazard.transformer.HazardTransformerRadiationNBT;
import com.selnera.interfaces.ILookOverlay;
import com.selnera.interfaces.IToolable;
import com.selnera.items.ModDataComponents;
import com.selnera.packet.PacketWire;
import com.selnera.util.ContaminationUtil;

import dev.eriksonn.aeronautics.content.blocks.hot_air.hot_air_burner.HotAirBurnerBlockEntity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity.RemovalReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every test shares the overworld of the one test server, so each places its blocks at its own
 * coordinates (x 100 to 140 near y 64) to keep them from meeting.
 */
class MixinsTest {
    private final ServerLevel level = TestMod.server().overworld();

    /**
     * Adding the player to the level makes it part of the level's entities, so ticks and packets
     * reach it like a joined player.
     */
    private ServerPlayer player(String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        level.addFreshEntity(player);
        return player;
    }

    @Test
    void jumpingIsReadThroughTheAccessor() {
        ServerPlayer player = player("jumper");
        player.setJumping(true);
        // The cast to AccessorLivingEntity succeeds only because the accessor mixin is applied to
        // living entities.
        assertTrue(((AccessorLivingEntity) player).ralvetix$isJumping());
    }

    @Test
    void playersTakePlacementEscapes() {
        ServerPlayer player = player("escaper");
        PacketWire.sendTo(new PlacementEscapePayload(Level.OVERWORLD.location(), 42L), player);
        // The assertion checks that ServerPlayer has taken on the SpacePlacementEscape interface
        // through its mixin.
        assertInstanceOf(SpacePlacementEscape.class, player);
    }

    @Test
    void capacitorAcceptsComplexAndCoreTypesCreateSpaceSubclasses() {
        assertTrue(ModBlockEntities.CAPACITOR.get().isValid(CapacitorBlocksSpace.CAPACITOR_COMPLEX.get().defaultBlockState()));
        assertFalse(ModBlockEntities.CAPACITOR.get().isValid(Blocks.STONE.defaultBlockState()));
        BlockPos pos = new BlockPos(0, 64, 0);
        // Stone is passed as the state because only the class of the created block entity is
        // checked.
        assertInstanceOf(BlockEntityMachineLPW2Space.class, ModBlockEntities.LPW2.get().create(pos, Blocks.STONE.defaultBlockState()));
        assertInstanceOf(BlockEntityChungusSpace.class, ModBlockEntities.CHUNGUS.get().create(pos, Blocks.STONE.defaultBlockState()));
        assertInstanceOf(BlockEntityCondenserPoweredSpace.class, ModBlockEntities.CONDENSER_POWERED.get().create(pos, Blocks.STONE.defaultBlockState()));
    }

    @Test
    void handDrillRemovesOnePressCell() {
        BlockPos core = new BlockPos(100, 64, 100);
        level.setBlockAndUpdate(core, ModBlocks.MACHINE_PRESS.get().defaultBlockState());
        level.setBlockAndUpdate(core.above(), ModBlocks.MULTIBLOCK_CELL.get().defaultBlockState());
        level.setBlockAndUpdate(core.above(2), ModBlocks.MULTIBLOCK_CELL.get().defaultBlockState());
        // A hand drill on the top cell removes just that cell. The cell below and the press core
        // stay, as the next three assertions check.
        assertTrue(ModBlocks.MULTIBLOCK_CELL.get().onScrew(level, player("driller"), core.above(2), null, Vec3.ZERO, IToolable.ToolType.HAND_DRILL));
        assertTrue(level.getBlockState(core.above(2)).isAir());
        assertTrue(level.getBlockState(core.above()).is(ModBlocks.MULTIBLOCK_CELL.get()));
        assertTrue(level.getBlockState(core).is(ModBlocks.MACHINE_PRESS.get()));
    }

    @Test
    void refuelerShowsTitleAndTankFluid() {
        BlockPos pos = new BlockPos(110, 64, 100);
        level.setBlockAndUpdate(pos, ModBlocks.MACHINE_REFUELER.get().defaultBlockState());
        // With no fluid set in its tank, the refueler's second overlay line is the no-fluid key.
        assertEquals(List.of(ModBlocks.MACHINE_REFUELER.get().getName().getString(), "fluid.hbm.none"), ILookOverlay.lookAt(level, pos).text());
        ((BlockEntityRefueler) level.getBlockEntity(pos)).tank.setTankTypeByIdentifier(FluidsSpace.earthair());
        // Once the tank type is set to earthair, the same overlay line shows that fluid's key.
        assertEquals("fluid.ralvetix.earthair", ILookOverlay.lookAt(level, pos).text().get(1));
    }

    @Test
    void schrabidicBurnsAndIrradiatesAndReactsOnFlow() {
        BlockPos pos = new BlockPos(120, 64, 100);
        Block block = ModBlocks.SCHRABIDIC_BLOCK.get();
        ServerPlayer player = player("swimmer");
        player.setDeltaMovement(0.4, -0.6, 0);
        float health = player.getHealth();
        ((BlockSchrabidic) block).entityInside(block.defaultBlockState(), level, pos, player, InsideBlockEffectApplier.NONE, true);
        // The vertical motion is halved from -0.6 to -0.3, and the horizontal motion is unchanged.
        assertEquals(new Vec3(0.4, -0.3, 0), player.getDeltaMovement());
        // One contact costs 10 health and adds 1.0 radiation.
        assertEquals(health - 10, player.getHealth(), 1e-4);
        assertEquals(1.0, HbmLivingProps.getData(player).radiation, 1e-6);
        level.setBlockAndUpdate(pos.relative(Direction.EAST), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(pos, block.defaultBlockState());
        // With water to the east, a scheduled tick of the schrabidic block turns that water to
        // air.
        Block.scheduledTick(block.defaultBlockState(), level, pos, level.getRandom());
        assertTrue(level.getBlockState(pos.relative(Direction.EAST)).isAir());
    }

    @Test
    void dissipatingSchrabidicReacts() {
        BlockPos pos = new BlockPos(130, 64, 100);
        level.setBlockAndUpdate(pos, ModBlocks.SCHRABIDIC_BLOCK.get().defaultBlockState());
        level.setBlockAndUpdate(pos.relative(Direction.NORTH), Blocks.WATER.defaultBlockState());
        // The fluid state is built with false rather than as a source. Ticking it next to water to
        // the north removes both the schrabidic block and the water.
        ModBlocks.SCHRABIDIC.tick(level, pos, new FluidState(ModBlocks.SCHRABIDIC, false));
        assertTrue(level.getBlockState(pos).isAir());
        assertTrue(level.getBlockState(pos.relative(Direction.NORTH)).isAir());
    }

    @Test
    void geigerNeutronAndActivationReadings() {
        ServerPlayer player = player("geiger");
        HbmLivingProps.getData(player).radBuf = 3;
        HbmLivingProps.setRadEnv(player, 7);
        // The player's rads read back as the buffer value 3, not the environment value 7.
        assertEquals(3, ContaminationUtil.getPlayerRads(player), 1e-9);
        HbmLivingProps.setNeutron(player, 3.78);
        ContaminationUtil.printGeigerData(player);
        assertEquals(7, player.systemMessages().size());
        // Message 5 of the 7 shows the neutron value 3.78 as 3.7, cut to one decimal rather than
        // rounded.
        assertEquals("geiger.playerAct desc.ralvetix.geiger.activation[3.7]", player.systemMessages().get(5).getString());
        ItemStack stack = new ItemStack(Items.COAL, 2);
        stack.set(ModDataComponents.NEUTRON_ACTIVATION.get(), 2F);
        // Activating an item that already holds 2 raises it to 3 and returns true.
        assertTrue(ContaminationUtil.neutronActivateItem(stack, 4, 0.5F));
        assertEquals(3F, stack.get(ModDataComponents.NEUTRON_ACTIVATION.get()));
        // 6 fits the per-item activation of 3 times the stack count of 2.
        assertEquals(6F, ContaminationUtil.getNeutronRads(stack));
        player.tickCount = 300;
        assertTrue(ContaminationUtil.contaminate(player, ContaminationUtil.HazardType.NEUTRON, ContaminationUtil.ContaminationType.RAD_BYPASS, 1));
        // A RAD_BYPASS neutron contamination of 1 pushes the neutron reading past the 3.78 set
        // earlier.
        assertTrue(HbmLivingProps.getNeutron(player) > 3.78);
    }

    @Test
    void quackosSurvivesKillsWhileServerSafetyIsOnInTheServerConfig(@TempDir Path dir) throws IOException {
        // The shipped server config has safety off, so the test loads its own file from the temp
        // directory.
        assertTrue(Files.readString(TestMod.configDir().resolve(ConfigStore.SERVER_FILE)).contains("\"server_safety\": false"));
        Files.writeString(dir.resolve(ConfigStore.SERVER_FILE), "{ \"space\": { \"server_safety\": true }, \"world\": { \"loot_amount_factor\": 0.5 } }");
        ConfigStore.loadServer(dir);
        try {
            assertEquals(0.5, WorldData.LOOT_AMOUNT_FACTOR.get());
            EntityQuackos quackos = new EntityType<>(EntityQuackos::new).create(level);
            level.addFreshEntity(quackos);
            // Ten KILLED removals in a row leave the entity in the level while server safety is
            // on.
            for (int i = 0; i < 10; i++) quackos.remove(RemovalReason.KILLED);
            assertTrue(level.getEntities().contains(quackos));
            TestMod.server().tickServer();
            TestMod.server().tickServer();
            quackos.discard();
            // The entity is still present after two server ticks and discard(); only the explicit
            // DISCARDED removal on the next line takes it out.
            assertTrue(level.getEntities().contains(quackos));
            quackos.remove(RemovalReason.DISCARDED);
            assertFalse(level.getEntities().contains(quackos));
        } finally {
            // Reloading the shipped config in finally restores it for later tests, even when an
            // assertion above fails.
            ConfigStore.loadServer(TestMod.configDir());
        }
    }

    @Test
    void primedChargesTumbleOnTheClientOnly() {
        EntityTntNtm client = new EntityType<>(EntityTntNtm::new).create(new ClientLevel());
        EntityTntNtm server = new EntityType<>(EntityTntNtm::new).create(level);
        client.tick();
        server.tick();
        // The server-side charge has no spin after a tick, while the client-side one has.
        assertEquals(0F, ((SpinningCharge) server).ralvetix$spinYaw(1));
        assertNotEquals(0F, ((SpinningCharge) client).ralvetix$spinYaw(1));
        // Pitch at partial tick 0.5 is half of pitch at 1, so the spin scales linearly with the
        // partial tick.
        assertEquals(((SpinningCharge) client).ralvetix$spinPitch(1) / 2, ((SpinningCharge) client).ralvetix$spinPitch(0.5F), 1e-4);
    }

    @Test
    void tomCraterLavaStaysWithinTheReach() {
        ExplosionTom tom = new ExplosionTom(level, 3000, 100, 3000, 8);
        tom.explode();
        // Lava lies on the crater floor at the centre and 3 blocks east, but not 6 blocks east.
        assertTrue(level.getBlockState(new BlockPos(3000, tom.floor(3000, 3000), 3000)).is(Blocks.LAVA));
        assertTrue(level.getBlockState(new BlockPos(3003, tom.floor(3003, 3000), 3000)).is(Blocks.LAVA));
        assertFalse(level.getBlockState(new BlockPos(3006, tom.floor(3006, 3000), 3000)).is(Blocks.LAVA));
    }

    @Test
    void activationAddsToTheStoredRadiationHazard() {
        HazardTransformerRadiationNBT transformer = new HazardTransformerRadiationNBT();
        ItemStack stack = new ItemStack(Items.COAL);
        stack.set(ModDataComponents.NEUTRON_ACTIVATION.get(), 0.3F);
        // Activation alone does not make the transformer apply; the stack also needs a stored
        // radiation hazard.
        assertFalse(transformer.appliesTo(stack));
        stack.set(ModDataComponents.HAZ_RADIATION.get(), 2.5F);
        assertTrue(transformer.appliesTo(stack) && transformer.readsLiveStorage());
        List<HazardEntry> entries = new ArrayList<>();
        transformer.transform(stack, entries);
        // The entry level is the stored 2.5 plus the activation 0.3, which is 2.8.
        assertEquals(2.8, entries.get(0).baseLevel, 1e-6);
    }

    @Test
    void hotAirBurnerIsUnpoweredWhereAirCannotBurn() {
        ServerLevel mun = TestMod.server().getLevel(SpaceDimensions.MUN);
        // The same redstone setup runs in both levels, so the only difference between them is the
        // level.
        for (ServerLevel where : List.of(level, mun)) {
            BlockPos pos = new BlockPos(140, 64, 100);
            where.setBlockAndUpdate(pos.below(), Blocks.REDSTONE_BLOCK.defaultBlockState());
            HotAirBurnerBlockEntity burner = new HotAirBurnerBlockEntity(null, pos, Blocks.STONE.defaultBlockState());
            burner.setLevel(where);
            burner.updateSignal();
            assertEquals(where == level, burner.powered);
            // In the overworld the redstone block below gives signal 15. On the Mun the burner
            // stays unpowered with signal 0.
            assertEquals(where == level ? 15 : 0, burner.signal);
        }
    }
}
