/*
 * Drives the shared test server tick by tick to check the solar-system simulation. It covers sync
 * payloads and the time multiplier, gravity and fall damage, weather traits, the Duna dust storm,
 * orbit tile edges, a martian level type and respawning. Every test shares the server from
 * TestMod.server() and static state such as AstronomyUtil.TIME_MULTIPLIER and
 * DunaDustStorm.clientIntensity. Tests that stop the server or start another one therefore publish
 * or restore the shared one before they end. The helpers add players through the player list and
 * read the latest payload of a given type that a player received.
 */
package com.ralvetix.dim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import com.ralvetix.TestMod;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.duna.DunaDustStorm;
import com.ralvetix.dim.trait.CBT_Weather;
import com.ralvetix.dim.trait.CelestialBodyTrait;
import com.ralvetix.entity.missile.EntityRideableRocket;
import com.ralvetix.items.tool.WandTimeItemsSpace;
import com.ralvetix.util.AstronomyUtil;
import com.selnera.packet.toclient.PlayerInformPayload;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;

class SimulationTest {
    private final MinecraftServer server = TestMod.server();

    /**
     * Each pass runs one full server tick. Tests wait several ticks before checking what was sent
     * to players.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    /**
     * placeNewPlayer adds the new player to the server's player list, so syncs and broadcasts sent
     * to listed players reach them.
     */
    private ServerPlayer join(ResourceKey<Level> dimension, String name) {
        ServerPlayer player = new ServerPlayer(server.getLevel(dimension), name);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    private static <T> T last(ServerPlayer player, Class<T> type) {
        // getLast on an empty list throws NoSuchElementException, so a missing payload fails the
        // test there.
        return player.receivedPayloads.stream().filter(type::isInstance).map(type::cast).toList().getLast();
    }

    /** The multiplier the last solar-system sync carried: its last eight bytes. */
    private static long syncedMultiplier(ServerPlayer player) {
        // Writes the payload into a fresh buffer and reads the long in its last eight written
        // bytes. This relies on toBytes writing the multiplier last.
        ByteBuf buf = Unpooled.buffer();
        last(player, SolarSystemSyncPayload.class).toBytes(buf);
        return buf.getLong(buf.writerIndex() - 8);
    }

    @Test
    void joinedPlayerIsSyncedEveryBodyAndTheWandsMultiplierUntilTheServerStops() {
        ServerPlayer player = join(Level.OVERWORLD, "astronomer");
        tick(5);
        HashMap<String, HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait>> traits = new HashMap<>();
        // read fills the map keyed by body name. Comparing its keys with every body's name shows
        // that no body was left out of the sync.
        SolarSystemSyncPayload.read(last(player, SolarSystemSyncPayload.class), traits, new ArrayList<>());
        assertEquals(CelestialBody.getAllBodies().stream().map(b -> b.name).collect(Collectors.toSet()), traits.keySet());
        assertEquals(1, syncedMultiplier(player));

        ItemStack wand = new ItemStack(WandTimeItemsSpace.WAND_TIME.get());
        UseOnContext use = new UseOnContext(player.level(), player, InteractionHand.MAIN_HAND, wand, new BlockHitResult(BlockPos.ZERO, Direction.UP));
        // Each wand use doubles the multiplier here, 1 to 2 and then 2 to 4. Five ticks later the
        // next sync carries the new value.
        for (long expected : new long[] {2, 4}) {
            wand.getItem().useOn(use);
            assertEquals(expected, AstronomyUtil.TIME_MULTIPLIER);
            tick(5);
            assertEquals(expected, syncedMultiplier(player));
        }
        // With shift held, the wand's use sends a chat message whose key ends in [2], after the
        // multiplier has reached 4.
        player.setShiftKeyDown(true);
        wand.getItem().useOn(use);
        assertEquals("item.ralvetix.wand_time.multiplier[2]", player.systemMessages().getLast().getString());

        // Stopping resets the multiplier to 1 and clears the published save data, so the data is
        // published again before the test ends.
        server.stopServer();
        assertEquals(1, AstronomyUtil.TIME_MULTIPLIER);
        assertNull(SolarSystemWorldSavedData.published());
        SolarSystemWorldSavedData.publish(server); // the stand-in's server runs on for the other tests
    }

    @Test
    void lowGravityBodiesSlowFallsAndSoftenLandings() {
        // Two squids, one per dimension, fall from the same height at the same x for the same 30
        // ticks, so only gravity differs.
        Squid home = new Squid(null, server.overworld()), mun = new Squid(null, server.getLevel(SpaceDimensions.MUN));
        for (Squid squid : List.of(home, mun)) {
            squid.setPos(6000, 300, 0);
            squid.tickCount = 21; // past the first 20 ticks, which keep the game's gravity
            squid.level().addFreshEntity(squid);
        }
        tick(30);
        home.discard();
        mun.discard();
        // The Mun squid's drop divided by the home squid's drop must equal the Mun's gravity
        // divided by 1.6, within 1e-4.
        assertEquals(CelestialBody.getGravity(mun) / 1.6, (300 - mun.getY()) / (300 - home.getY()), 1e-4);

        // A 15-block fall hurts 12 at home, 15 × 0.3 - 3 rounded up on Duna, nothing below g 0.3 on Mun.
        float[] health = new float[3];
        List<ResourceKey<Level>> bodies = List.of(Level.OVERWORLD, SpaceDimensions.DUNA, SpaceDimensions.MUN);
        for (int i = 0; i < 3; i++) {
            ServerPlayer jumper = new ServerPlayer(server.getLevel(bodies.get(i)), "jumper");
            jumper.setPos(7000, 85, 0);
            // The first move, not on the ground, records a 15-block fall from y 85 to 70. The
            // second, with onGround true, is the landing where damage is applied.
            jumper.handleMove(7000, 70, 0, false);
            jumper.handleMove(7000, 70, 0, true);
            health[i] = jumper.getHealth();
        }
        // Each jumper starts at 20 health: 20 - 12 = 8 at home, 20 - 2 = 18 on Duna (1.5 rounded
        // up), and 20 on the Mun.
        assertEquals("[8.0, 18.0, 20.0]", Arrays.toString(health));
    }

    @Test
    void rainFollowsTheBodysWeatherTraitAndSleepingClearsIt() {
        ServerLevel overworld = server.overworld(), mun = server.getLevel(SpaceDimensions.MUN);
        ServerPlayer sleeper = join(Level.OVERWORLD, "sleeper");
        CBT_Weather weather = CBT_Weather.ensureTrait(CelestialBody.getBody(overworld));
        // The trait is set directly and the Mun is given full rain. After one tick the overworld
        // follows the trait, and the Mun is brought back to 0.
        weather.rainStrength = 0.5F;
        mun.setRainLevel(1);
        tick(1);
        // One simulation step may move the strength up to 0.011 away from the 0.5 just set.
        assertEquals(0.5F, weather.rainStrength, 0.011F, "the simulation step moved the trait");
        assertEquals(weather.rainStrength, overworld.getRainLevel(1));
        assertEquals(0, mun.getRainLevel(1), "a body without a weather cycle stays dry");
        // Overworld players are told through the vanilla RAIN_LEVEL_CHANGE game event, with the
        // trait's current value as its parameter.
        assertTrue(sleeper.receivedPackets.stream().anyMatch(p -> p instanceof ClientboundGameEventPacket told
                && told.getEvent() == ClientboundGameEventPacket.RAIN_LEVEL_CHANGE && told.getParam() == weather.rainStrength));

        // All overworld players sleep, so a single tick clears the level's rain and the trait
        // together and wakes the sleeper.
        overworld.players().forEach(p -> p.startSleeping(BlockPos.ZERO));
        tick(1);
        assertEquals(0, overworld.getRainLevel(1));
        assertEquals(0, weather.rainStrength);
        assertFalse(sleeper.isSleeping());
    }

    @Test
    void dunaStormOutlivesAStopAndANewStart() {
        DunaDustStorm storm = DunaDustStorm.get(server.getLevel(SpaceDimensions.DUNA));
        storm.timer = 4321;
        storm.intensity = 0.75F;
        // setDirty marks the storm data for saving. Stopping the server writes it, and a fresh
        // MinecraftServer loading Duna reads timer and intensity back.
        storm.setDirty();
        server.stopServer();
        // The shared server's data is published again right away, before the second server is
        // built.
        SolarSystemWorldSavedData.publish(server);
        DunaDustStorm loaded = DunaDustStorm.get(new MinecraftServer().loadDimension(SpaceDimensions.DUNA));
        assertEquals(4321, loaded.timer);
        assertEquals(0.75F, loaded.intensity);
    }

    @Test
    void dunaStormCyclesOnItsTimerAndReachesPlayersThere() {
        ServerLevel duna = server.getLevel(SpaceDimensions.DUNA);
        DunaDustStorm storm = DunaDustStorm.get(duna);
        ServerPlayer visitor = join(Level.OVERWORLD, "visitor");
        storm.intensity = 0.5F;
        // A timer of 100 keeps the storm unchanged through the arrival tick, so the client value
        // the player receives is the 0.5 set above.
        storm.timer = 100;
        CelestialTeleporter.teleport(visitor, SpaceDimensions.DUNA, 0, 100, 0, false);
        tick(1);
        assertSame(duna, visitor.level());
        assertEquals(0.5F, DunaDustStorm.clientIntensity, "arriving on Duna, the player learns the storm");

        // With the timer at 1, two ticks are enough to end the storm. Intensity drops to 0 and a
        // new timer is drawn; at least 11999 remain, 12000 less the tick already run.
        storm.timer = 1;
        tick(2);
        assertEquals(0, DunaDustStorm.clientIntensity);
        assertTrue(storm.intensity == 0 && storm.timer >= 12000 - 1 && storm.timer < 180000);
        // Ending the quiet spell the same way starts a storm that darkens the day, with intensity
        // below 1 and a timer below 24000, and the client value follows it.
        storm.timer = 1;
        tick(2);
        assertTrue(storm.darkensDay() && storm.intensity < 1 && storm.timer < 24000);
        assertEquals(storm.intensity, DunaDustStorm.clientIntensity);
    }

    @Test
    void nearATileEdgeOfOrbitPlayersAreWarnedThenSentDown() {
        ServerPlayer drifter = join(SpaceDimensions.ORBIT, "drifter");
        drifter.setPos(-1300, 64, 512); // 276 blocks into its tile: warned only
        tick(1);
        // The warning arrives as a PlayerInformPayload with id 12, and the player is still in
        // orbit after that tick.
        assertEquals(12, last(drifter, PlayerInformPayload.class).id);
        assertTrue(CelestialBody.inOrbit(drifter.level()));
        // At x 246 the player is past the warning band, so the next tick sends them down to the
        // overworld at y 800 within 5000 blocks of the origin on x and z.
        drifter.setPos(246, 64, 512);
        tick(1);
        assertSame(server.overworld(), drifter.level(), "a tile without a station orbits the home world");
        assertTrue(drifter.getY() == 800 && Math.abs(drifter.getX()) <= 5000 && Math.abs(drifter.getZ()) <= 5000);
        ServerPlayer pilot = join(SpaceDimensions.ORBIT, "pilot");
        // startRiding must succeed, because the exemption depends on riding the rocket at the same
        // position that sent the drifter down.
        assertTrue(pilot.startRiding(new EntityRideableRocket(pilot.level())));
        pilot.setPos(246, 64, 512);
        tick(1);
        assertTrue(CelestialBody.inOrbit(pilot.level()), "a rocket's rider is exempt");
    }

    @Test
    void aMartianWorldSendsJoiningPlayersToDunaOnceWhereItsSpawnChunkHoldsTheBase() {
        // Starts a second server with the level type ralvetix:martian. The same name joins three
        // times, with a restart before the third join. Only the first join is sent to Duna, and
        // this is remembered across the restart.
        MinecraftServer mars = StandInLoader.startServer("ralvetix:martian");
        try {
            ServerLevel duna = mars.getLevel(SpaceDimensions.DUNA);
            for (int login = 0; login < 3; login++) {
                if (login == 2) {
                    mars.stopServer();
                    mars = StandInLoader.startServer("ralvetix:martian");
                }
                ServerPlayer settler = new ServerPlayer(mars.overworld(), "settler");
                mars.getPlayerList().placeNewPlayer(settler);
                mars.tickServer();
                assertSame(login == 0 ? duna : mars.overworld(), settler.level());
                // The first arrival stands at y 78, on top of the base checked below: a redstone
                // block at y 77 over a 3×3 Duna cobble floor at y 76.
                if (login == 0) assertEquals(78, settler.getY());
            }
            assertTrue(duna.getBlockState(new BlockPos(0, 77, 0)).is(Blocks.REDSTONE_BLOCK));
            for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) assertTrue(duna.getBlockState(new BlockPos(x, 76, z)).is(ModBlocksSpace.DUNA_COBBLE.get()));
        } finally {
            // Whatever happens, the shared server is made current again and its overworld load
            // event is posted again, so handlers point back at it for later tests.
            ServerLifecycleHooks.setCurrentServer(server);
            NeoForge.EVENT_BUS.post(new LevelEvent.Load(server.overworld()));
        }
    }

    @Test
    void theGamesNormalLevelTypeGivesThePlainWorld() {
        try {
            // For the vanilla normal level type, the overworld's chunk source reports no
            // generator.
            assertNull(StandInLoader.startServer("minecraft:normal").overworld().getChunkSource().getGenerator());
        } finally {
            ServerLifecycleHooks.setCurrentServer(server);
        }
    }

    @Test
    void aPlayerWhoDiedOnDunaRespawnsAtHomeThroughTheRespawnHooks() {
        ServerPlayer fallen = join(SpaceDimensions.DUNA, "fallen");
        List<ServerPlayer> respawned = new ArrayList<>();
        // The registered callback records each player passed to the respawn hooks, so the test can
        // check they ran exactly once for this player.
        com.selnera.api.entity.PlayerRespawns.register(respawned::add);
        fallen.hurt(fallen.level().damageSources().fall(), 100);
        assertEquals(0, fallen.getHealth());
        // respawn hands back the same player object, now in the overworld and back at full health.
        assertSame(fallen, server.getPlayerList().respawn(fallen));
        assertEquals(List.of(fallen), respawned);
        assertSame(server.overworld(), fallen.level());
        assertTrue(server.overworld().getEntities().contains(fallen) && !server.getLevel(SpaceDimensions.DUNA).getEntities().contains(fallen));
        assertEquals(20, fallen.getHealth());
    }
}
