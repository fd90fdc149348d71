/*
 * Exercises the Environment API against the atmospheres of several space bodies on one shared test
 * server. The API covers breathing, air compression, bone meal, evaporation, sky radiation and
 * player air and gravity sync. Open air comes from each body's CBT_Atmosphere trait. Sealed rooms
 * are one-block AtmosphereBlobs registered through ChunkAtmosphereManager, and they take priority
 * over the open air at their position. Levels stay alive between tests, so each test works at its
 * own x offset, and some assertions read before-and-after pressures instead of fixed values.
 */
package com.ralvetix.handler.atmosphere;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvetix.TestMod;
import com.ralvetix.dim.*;
import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.inventory.fluid.FluidsSpace;
import com.ralvetix.items.ModDataComponentsSpace;
import com.ralvetix.items.armor.*;
import com.selnera.handler.ArmorModHandler;
import com.selnera.api.environment.Environment;
import com.selnera.blockentity.network.pneumatic.BlockEntityPneumoTube;
import com.selnera.blocks.ModBlocks;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.items.*;
import com.selnera.items.armor.ModArmorItem;
import com.selnera.items.machine.*;
import com.selnera.packet.toclient.GasFlamePayload;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.util.TriState;
import org.junit.jupiter.api.Test;

class AtmosphereTest {
    private final MinecraftServer server = TestMod.server();
    private final ServerLevel home = server.overworld();

    /**
     * Uses the server's loaded level for the key, or builds a new ServerLevel for it when the
     * server returns null.
     */
    private ServerLevel level(ResourceKey<Level> key) {
        ServerLevel level = server.getLevel(key);
        return level != null ? level : new ServerLevel(server, key);
    }

    /**
     * Adds up the pressure of every atmosphere entry of this fluid on the level's celestial body,
     * so a fluid that is absent gives 0.
     */
    private static double pressure(Level level, Fluid fluid) {
        return CelestialBody.getTrait(level, CBT_Atmosphere.class).fluids.stream().filter(e -> e.fluid == fluid).mapToDouble(e -> e.pressure).sum();
    }

    /**
     * All probes sit at y 70 and z 0, so only x separates one test's blocks and rooms from
     * another's.
     */
    private static BlockPos pos(int x) { return new BlockPos(x, 70, 0); }

    /**
     * Registers a single-block sealed room holding one gas and returns its atmosphere, so a test
     * can read how much of the gas the room has left after the code under test has drawn from it.
     */
    private static CBT_Atmosphere seal(ServerLevel level, int x, Fluid gas, double pressure) {
        CBT_Atmosphere room = new CBT_Atmosphere();
        room.fluids.add(new CBT_Atmosphere.FluidEntry(gas, pressure));
        ChunkAtmosphereManager.proxy.addBlob(level, new AtmosphereBlob(Set.of(pos(x)), room));
        return room;
    }

    @Test
    void playersBreatheEarthAirButNotDunaAirAndSealedRoomsAreDrained() {
        ServerLevel duna = level(SpaceDimensions.DUNA);
        // Earth air is breathable at home, while Duna's open air is not, even for the same small
        // draw of 5.
        assertTrue(Environment.breatheAir(home, pos(0), 5));
        assertFalse(Environment.breatheAir(duna, pos(0), 5));
        assertEquals(TriState.FALSE, Environment.canBreathe(new ServerPlayer(duna, "duna")));
        CBT_Atmosphere room = seal(duna, 100, NTMFluids.OXYGEN, 1.0);
        // A draw of 500 from the sealed oxygen room succeeds and leaves 0.5 of its 1.0 pressure,
        // showing that breathing consumes the room's gas.
        assertTrue(Environment.breatheAir(duna, pos(100), 500));
        assertEquals(0.5, room.getPressure(), 1e-9);
        // in orbit only sealed rooms hold air
        assertFalse(Environment.breatheAir(level(SpaceDimensions.ORBIT), pos(0), 5));
        assertFalse(Environment.hasAir(level(SpaceDimensions.ORBIT), pos(0)));
    }

    @Test
    void compressorsDrawTheOpenAirButRefusePlainAirRooms() {
        ServerLevel eve = level(SpaceDimensions.EVE);
        double before = pressure(eve, NTMFluids.CARBONDIOXIDE);
        // Compressing 250 on Eve takes the gas from the open atmosphere, so the body's carbon
        // dioxide pressure drops below its earlier reading.
        assertTrue(Environment.compressAir(eve, pos(0), 250));
        assertTrue(pressure(eve, NTMFluids.CARBONDIOXIDE) < before);
        seal(eve, 200, NTMFluids.AIR, 1.0);
        // A sealed room that holds only plain air is refused, and so is the airless Mun.
        assertFalse(Environment.compressAir(eve, pos(200), 250));
        assertFalse(Environment.compressAir(level(SpaceDimensions.MUN), pos(0), 250));
    }

    @Test
    void boneMealTradesCarbonDioxideForEarthAir() {
        ServerLevel eve = level(SpaceDimensions.EVE);
        double co2 = pressure(eve, NTMFluids.CARBONDIOXIDE), earth = pressure(eve, FluidsSpace.earthair());
        assertTrue(Environment.fertilize(eve, pos(0)));
        // One fertilize call moves 2400 / 1.0E6 = 0.0024 pressure from carbon dioxide to Earth
        // air. The assertions compare against pressures read just before the call, because other
        // tests may already have changed Eve's atmosphere.
        assertEquals(co2 - 2400 / 1.0E6, pressure(eve, NTMFluids.CARBONDIOXIDE), 1e-9);
        assertEquals(earth + 2400 / 1.0E6, pressure(eve, FluidsSpace.earthair()), 1e-9);
        // The last level event recorded must carry this event id.
        assertEquals(1505, eve.levelEvents.get(eve.levelEvents.size() - 1)[0]);
        assertFalse(Environment.fertilize(level(SpaceDimensions.MUN), pos(0)));
    }

    @Test
    void boneMealGrowsGrassOverDirtWithinReachButNotUnderTektoAir() {
        ServerLevel tekto = level(SpaceDimensions.TEKTO);
        for (ServerLevel level : List.of(home, level(SpaceDimensions.DUNA), tekto)) {
            // Dirt is placed 4 and 5 blocks from the fertilized position along x. The block at 504
            // lies within reach and the block at 505 lies beyond it.
            level.setBlock(pos(504), Blocks.DIRT.defaultBlockState(), 3);
            level.setBlock(pos(505), Blocks.DIRT.defaultBlockState(), 3);
            Environment.fertilize(level, pos(500));
            // Grass spreads at home and on Duna but not on Tekto, so the expectation is true for
            // every level except Tekto.
            assertEquals(level != tekto, level.getBlockState(pos(504)).is(Blocks.GRASS_BLOCK));
            assertTrue(level.getBlockState(pos(505)).is(Blocks.DIRT));
        }
    }

    @Test
    void breakingAWallOfASealedRoomUnsealsIt() {
        ServerLevel duna = level(SpaceDimensions.DUNA);
        duna.setBlock(pos(601), Blocks.STONE.defaultBlockState(), 3);
        seal(duna, 600, NTMFluids.OXYGEN, 1.0);
        // Replacing the wall next to the room with air is enough to remove the room, so the same
        // position then falls back to Duna's open air.
        duna.setBlock(pos(601), Blocks.AIR.defaultBlockState(), 3);
        assertFalse(Environment.breatheAir(duna, pos(600), 5));
    }

    @Test
    void vacuumBoilsWaterButNotInAPressurisedRoom() {
        ServerLevel mun = level(SpaceDimensions.MUN);
        assertTrue(Environment.vacuum(mun));
        assertFalse(Environment.vacuum(home));
        // The boolean argument alone flips the result at the same Mun position.
        assertTrue(Environment.evaporates(mun, pos(0), false));
        assertFalse(Environment.evaporates(mun, pos(0), true));
        seal(mun, 400, NTMFluids.AIR, 0.3);
        // The sealed room at 400 holds 0.3 of plain air, which stops water evaporating inside it
        // but not at the open position 0.
        assertTrue(CelestialEnvironment.waterEvaporatesServer(mun, pos(0)));
        assertFalse(CelestialEnvironment.waterEvaporatesServer(mun, pos(400)));
    }

    @Test
    void infiniteWaterStopsOnADryBodyAndWorksAgainAtHome() {
        ItemFluidContainerInfinite item = ModItems.INF_WATER.get();
        ItemStack stack = new ItemStack(item);
        ServerPlayer carrier = new ServerPlayer(level(SpaceDimensions.DUNA), "carrier");
        carrier.getInventory().setItem(0, stack);
        // The carrier must be in the level and the server must tick before the stack records which
        // fluid is missing.
        carrier.level().addFreshEntity(carrier);
        server.tickServer();
        ItemFluidContainerInfinite.Condition table = ItemFluidContainerInfinite.CONDITION.values().iterator().next();
        // The recorded incompatible fluid is the empty fluid, and with it set the first registered
        // condition stops the infinite container from working.
        assertSame(Fluids.EMPTY, stack.get(ModDataComponentsSpace.INCOMPATIBLE_TABLE.get()));
        assertFalse(table.operates(item, stack));
        List<Component> lines = stack.getTooltipLines(null, null, null);
        // The tooltip lines are compared as raw translation keys, with the required fluid key
        // shown inside the brackets.
        assertEquals("desc.ralvetix.infiniteFluid.dry", lines.get(1).getString());
        assertEquals("desc.ralvetix.infiniteFluid.requires[fluid.minecraft.water]", lines.get(2).getString());
        // After teleporting home, one more server tick is enough for the same stack to work again.
        carrier.teleportTo(home, 0, 200, 0, 0, 0);
        server.tickServer();
        assertTrue(table.operates(item, stack));
    }

    @Test
    void identifierSetsAGasOnACompressorTubeAndRefusesALiquid() {
        BlockPos at = pos(300);
        home.setBlock(at, ModBlocks.PNEUMATIC_TUBE.get().defaultBlockState(), 3);
        ((BlockEntityPneumoTube) home.getBlockEntity(at)).compressor = true;
        ServerPlayer player = new ServerPlayer(home, "piper");
        // Oil is a liquid, so the tank keeps its type, air, and the first system message the
        // player receives is red.
        assertSame(NTMFluids.AIR, use(player, at, NTMFluids.OIL).compair.getTankType());
        assertEquals(ChatFormatting.RED, ((MutableComponent) player.systemMessages().get(0)).getStyle());
        // Oxygen is accepted and the second message is yellow.
        assertSame(NTMFluids.OXYGEN, use(player, at, NTMFluids.OXYGEN).compair.getTankType());
        assertEquals(ChatFormatting.YELLOW, ((MutableComponent) player.systemMessages().get(1)).getStyle());
        // Chlorine is refused, so the type set by the previous call remains.
        assertSame(NTMFluids.OXYGEN, use(player, at, NTMFluids.CHLORINE).compair.getTankType());
        for (Fluid air : List.of(FluidsSpace.earthair(), FluidsSpace.dunaair(), FluidsSpace.tektoair()))
            assertSame(air, use(player, at, air).compair.getTankType());
        // Nitric acid is refused as well, so the tank keeps the last accepted gas, Tekto air, from
        // the loop above.
        assertSame(FluidsSpace.tektoair(), use(player, at, NTMFluids.NITRIC_ACID).compair.getTankType());
    }

    /**
     * Builds a fresh multi fluid identifier set to the given fluid and uses it on the top face of
     * the tube as the player. It then reads the block entity back from the level, so each
     * assertion sees the tube's current state.
     */
    private BlockEntityPneumoTube use(ServerPlayer player, BlockPos at, Fluid fluid) {
        ItemStack stack = new ItemStack(ModItems.FLUID_IDENTIFIER_MULTI.get());
        stack.set(ModDataComponents.FLUID_IDENTIFIER.get(), new FluidIdentifierData(fluid));
        stack.getItem().useOn(new UseOnContext(home, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(at, Direction.UP)));
        return (BlockEntityPneumoTube) home.getBlockEntity(at);
    }

    @Test
    void fastPlayersHighAboveAnAtmosphereTrailFlamesToNearbyClients() {
        ServerPlayer fast = new ServerPlayer(home, "reentry");
        // The player starts high above the ground, falling at 3 blocks a tick, and is joined
        // through the player list so it receives payloads.
        fast.setPos(0, 500, 0);
        fast.setDeltaMovement(0, -3, 0);
        server.getPlayerList().placeNewPlayer(fast);
        server.tickServer();
        assertTrue(fast.receivedPayloads.stream().anyMatch(p -> p instanceof GasFlamePayload));
        fast.receivedPayloads.clear();
        fast.setDeltaMovement(0, -0.5, 0);
        // At 0.5 blocks a tick the same player gets no flame payload, so the trail depends on
        // speed.
        server.tickServer();
        assertFalse(fast.receivedPayloads.stream().anyMatch(p -> p instanceof GasFlamePayload));
    }

    @Test
    void suitPiecesShowTheirSealAndTheSkyRadiatesOpenGround() {
        List<Component> lines = new ArrayList<>();
        // Every registered extra-line adder is run on both a DNS suit piece and a piece of coal.
        // Only one line comes out overall, so coal gets no line.
        for (var adder : ModArmorItem.EXTRA_LINES.values()) {
            adder.accept(new ItemStack(new ModArmorItem(new Item.Properties(), ModArmorItem.Suit.DNS)), lines::add);
            adder.accept(new ItemStack(Items.COAL), lines::add);
        }
        assertEquals(List.of("armor.canBreathe"), lines.stream().map(Component::getString).toList());
        ServerLevel moho = level(SpaceDimensions.MOHO);
        assertTrue(Environment.skyRadiation(moho, pos(0), 0.0) > 1.0);
        moho.setBlock(pos(0).above(5), ModBlocks.PNEUMATIC_TUBE.get().defaultBlockState(), 3);
        // A pneumatic tube placed 5 blocks above the ground position is enough to bring Moho's sky
        // radiation there to 0.
        assertEquals(0.0, Environment.skyRadiation(moho, pos(0), 0.0));
        // Orbit has no particle pressure at all.
        assertEquals(0.0, Environment.particlePressure(level(SpaceDimensions.ORBIT)));
    }

    @Test
    void playersLearnTheirBreathAndGravityOnlyWhenTheyChange() {
        ServerPlayer diver = new ServerPlayer(home, "diver");
        server.getPlayerList().placeNewPlayer(diver);
        server.tickServer();
        SpaceLivingProps props = SpaceLivingProps.PROPS.get(diver);
        // After the first tick the tracked properties hold full oxygen of 300, gravity on, and no
        // tank in use.
        assertTrue(props.oxygen == 300 && props.gravity && !props.tankInUse);
        diver.receivedPayloads.clear();
        server.tickServer();
        // Nothing changed on the second tick, so no sync payload is sent.
        assertFalse(diver.receivedPayloads.stream().anyMatch(p -> p instanceof SpaceLivingSyncPayload));
        diver.setAirSupply(120);
        server.tickServer();
        // Air set to 120 becomes 124 after one tick.
        assertEquals(124, props.oxygen, "air comes back 4 a tick");
        diver.teleportTo(server.getLevel(SpaceDimensions.ORBIT), 0, 64, 0, 0, 0);
        diver.setAirSupply(120);
        server.tickServer();
        // Teleporting to orbit turns gravity off in the tracked properties after one tick.
        assertFalse(props.gravity, "orbit has no pull");
        diver.discard();
    }

    @Test
    void onTheMunOnlyAFilledHelmetTankKeepsAPlayerBreathing() {
        ServerPlayer bare = new ServerPlayer(level(SpaceDimensions.MUN), "bare"), suited = new ServerPlayer(level(SpaceDimensions.MUN), "suited");
        ItemStack helmet = new ItemStack(Items.IRON_INGOT), tank = new ItemStack(ModArmorItemsSpace.OXY_PLSS.get());
        // The PLSS tank is filled with 100 oxygen and fitted to a plain item used as the helmet,
        // so only the fitted mod supplies air.
        tank.set(ItemModOxy.OXYGEN.get(), 100);
        ArmorModHandler.applyMod(helmet, tank);
        suited.setItemSlot(EquipmentSlot.HEAD, helmet);
        server.getPlayerList().placeNewPlayer(bare);
        server.getPlayerList().placeNewPlayer(suited);
        bare.setAirSupply(-18);
        server.tickServer();
        server.tickServer();
        // Starting from an air supply of −18, two ticks bring the bare player's air to 0 and leave
        // its health at 18.
        assertTrue(bare.getAirSupply() == 0 && bare.getHealth() == 18);
        assertTrue(suited.getAirSupply() == 300 && SpaceLivingProps.PROPS.get(suited).tankInUse);
        // The suited player stays at full air while the tank reports being in use, and the two
        // ticks take 20 of its 100 oxygen.
        assertEquals(80, ArmorModHandler.pryMod(helmet, 1).get(ItemModOxy.OXYGEN.get()));
        bare.discard();
        suited.discard();
    }

    @Test
    void aSquidKeepsItsAirInWater() {
        Squid squid = new Squid(null, home);
        squid.setPos(9000, 60, 0);
        // The squid is far from other tests' positions and is given a water block at its own
        // position before it ticks.
        home.setBlock(new BlockPos(9000, 60, 0), Blocks.WATER.defaultBlockState(), 3);
        squid.tick();
        assertEquals(300, squid.getAirSupply());
    }
}
