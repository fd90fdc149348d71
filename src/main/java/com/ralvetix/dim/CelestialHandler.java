/*
 * Registers everything celestial dimensions need and runs the per-tick solar-system logic. The
 * static block runs once, on first use of the class, and wires biome sources, dimension providers,
 * chunk codecs, decorators, server events, living and respawn hooks and the sync packet. Each
 * server tick is split in two: the pre-tick hook checks players in orbit against the orbital grid,
 * and the post-tick hook runs queued teleports, chemistry, war traits and the client sync. The
 * per-body simulation step is a separate public entry point that updates every other trait, global
 * weather, swarms and item drift in orbit.
 */
package com.ralvetix.dim;

import com.selnera.api.entity.LivingHooks;
import com.selnera.api.entity.PlayerRespawns;
import com.selnera.packet.PacketWire;
import com.selnera.packet.PayloadHandlerThread;
import com.selnera.packet.toclient.PlayerInformPayload;
import com.selnera.platform.NeoForgeNetwork;
import com.selnera.platform.NeoForgeServerEvents;
import com.selnera.registration.NeoForgeRegistrar;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.dres.ChunkProviderDres;
import com.ralvetix.dim.dres.WorldGeneratorDres;
import com.ralvetix.dim.dres.WorldProviderDres;
import com.ralvetix.dim.duna.ChunkProviderDuna;
import com.ralvetix.dim.duna.WorldGeneratorDuna;
import com.ralvetix.dim.duna.WorldProviderDuna;
import com.ralvetix.dim.eve.WorldProviderEve;
import com.ralvetix.dim.ike.ChunkProviderIke;
import com.ralvetix.dim.ike.WorldGeneratorIke;
import com.ralvetix.dim.ike.WorldProviderIke;
import com.ralvetix.dim.laythe.ChunkProviderLaythe;
import com.ralvetix.dim.laythe.WorldGeneratorLaythe;
import com.ralvetix.dim.laythe.WorldProviderLaythe;
import com.ralvetix.dim.minmus.ChunkProviderMinmus;
import com.ralvetix.dim.minmus.WorldGeneratorMinmus;
import com.ralvetix.dim.minmus.WorldProviderMinmus;
import com.ralvetix.dim.moho.ChunkProviderMoho;
import com.ralvetix.dim.moho.WorldGeneratorMoho;
import com.ralvetix.dim.moho.WorldProviderMoho;
import com.ralvetix.dim.moon.ChunkProviderMoon;
import com.ralvetix.dim.moon.WorldGeneratorMoon;
import com.ralvetix.dim.moon.WorldProviderMoon;
import com.ralvetix.dim.orbit.OrbitalStation;
import com.ralvetix.dim.tekto.ChunkProviderTekto;
import com.ralvetix.dim.tekto.WorldProviderTekto;
import com.ralvetix.dim.trait.CBT_Invasion;
import com.ralvetix.dim.trait.CBT_War;
import com.ralvetix.dim.trait.CBT_Weather;
import com.ralvetix.dim.trait.CelestialBodyTrait;
import com.ralvetix.entity.missile.EntityRideableRocket;
import com.ralvetix.util.AstronomyUtil;
import com.ralvetix.world.feature.OilCrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Central registrar for the celestial pipeline: biome source, chunk/world generators,
 *  dimension providers, server events and the solar-system sync packet. */
public final class CelestialHandler {

    static {
        // The biome source codec is registered before any body so that bodies which register biome
        // generators below have a source to plug into.
        NeoForgeRegistrar.registerBiomeSource("ralvetix:celestial", WorldChunkManagerCelestial.CODEC);

        // Each body follows the same order: provider, then biome generators where it has them,
        // then chunk codec, then world generator. Earth gets only a provider, and Mun and Ike get
        // no biome generator registration.
        WorldProviderCelestial.register(new WorldProviderEarth());
        WorldProviderCelestial.register(new WorldProviderMoon());
        SpaceChunkGenerators.register("ralvetix:mun", ChunkProviderMoon.CODEC);
        WorldGeneratorCelestial.register(1, SpaceDimensions.MUN, new WorldGeneratorMoon());

        WorldProviderCelestial.register(new WorldProviderMinmus());
        WorldChunkManagerCelestial.register(SpaceDimensions.MINMUS.location(),
                WorldProviderMinmus::createBiomeGenerators);
        SpaceChunkGenerators.register("ralvetix:minmus", ChunkProviderMinmus.CODEC);
        WorldGeneratorCelestial.register(1, SpaceDimensions.MINMUS, new WorldGeneratorMinmus());

        WorldProviderCelestial.register(new WorldProviderDres());
        WorldChunkManagerCelestial.register(SpaceDimensions.DRES.location(), WorldProviderDres::createBiomeGenerators);
        SpaceChunkGenerators.register("ralvetix:dres", ChunkProviderDres.CODEC);
        WorldGeneratorCelestial.register(1, SpaceDimensions.DRES, new WorldGeneratorDres());

        WorldProviderCelestial.register(new WorldProviderMoho());
        WorldChunkManagerCelestial.register(SpaceDimensions.MOHO.location(), WorldProviderMoho::createBiomeGenerators);
        SpaceChunkGenerators.register("ralvetix:moho", ChunkProviderMoho.CODEC);
        WorldGeneratorCelestial.register(1, SpaceDimensions.MOHO, new WorldGeneratorMoho());

        WorldProviderCelestial.register(new WorldProviderIke());
        SpaceChunkGenerators.register("ralvetix:ike", ChunkProviderIke.CODEC);
        WorldGeneratorCelestial.register(1, SpaceDimensions.IKE, new WorldGeneratorIke());

        WorldProviderCelestial.register(new WorldProviderDuna());
        WorldChunkManagerCelestial.register(SpaceDimensions.DUNA.location(), WorldProviderDuna::createBiomeGenerators);
        SpaceChunkGenerators.register("ralvetix:duna", ChunkProviderDuna.CODEC);
        WorldGeneratorCelestial.register(1, SpaceDimensions.DUNA, new WorldGeneratorDuna());

        WorldProviderCelestial.register(new WorldProviderLaythe());
        WorldChunkManagerCelestial.register(SpaceDimensions.LAYTHE.location(), WorldProviderLaythe::createBiomeGenerators);
        SpaceChunkGenerators.register("ralvetix:laythe", ChunkProviderLaythe.CODEC);
        WorldGeneratorCelestial.register(1, SpaceDimensions.LAYTHE, new WorldGeneratorLaythe());

        WorldProviderCelestial.register(new WorldProviderEve());
        WorldProviderCelestial.register(new WorldProviderTekto());
        WorldChunkManagerCelestial.register(SpaceDimensions.TEKTO.location(), WorldProviderTekto::createBiomeGenerators);
        SpaceChunkGenerators.register("ralvetix:tekto", ChunkProviderTekto.CODEC);
        // Rubber flora and oil cracks around one spot; least behaviour: once a chunk, 3 tries 8 wide.
        WorldGeneratorCelestial.register(1, SpaceDimensions.TEKTO, (rand, chunkX, chunkZ, world) -> {
            int x = chunkX * 16 + rand.nextInt(16) + 8;
            int z = chunkZ * 16 + rand.nextInt(16) + 8;
            new WorldGenRubberPlant().generate(world, rand, x, world.getTopSolidOrLiquidBlock(x, z), z);
            OilCrack.generateCrack(world.level().getLevel(), RandomSource.create(rand.nextLong()), x, z, 8, 3);
        });

        // Publishing the saved data is tied to the overworld load, so it happens once per server
        // start rather than once per dimension.
        NeoForgeServerEvents.onLevelLoad(level -> {
            if (level.dimension() == Level.OVERWORLD) {
                SolarSystemWorldSavedData.publish(level.getServer());
            }
        });
        // Static state is reset on shutdown; resetting the time multiplier to 1 means the next
        // server in the same process starts from the default rate instead of the last synced one.
        NeoForgeServerEvents.onServerStopping(server -> {
            SolarSystemWorldSavedData.onServerStopping();
            CelestialTeleporter.onServerStopping();
            AstronomyUtil.TIME_MULTIPLIER = 1L;
        });
        NeoForgeServerEvents.onServerTickPre(CelestialHandler::onServerTickStart);
        NeoForgeServerEvents.onServerTickPost(CelestialHandler::onServerTickEnd);
        LivingHooks.onTick(SpaceGravity::onLivingUpdate);
        PlayerRespawns.register(WorldProviderCelestial::respawn);
        WorldTypeTeleport.register();
        CityLights.register();

        // The sync payload is handled on the main thread, since its handler replaces client-side
        // trait maps and the station list.
        NeoForgeNetwork.clientbound.add(new NeoForgeNetwork.Registration<>(
                SolarSystemSyncPayload.TYPE, SolarSystemSyncPayload.STREAM_CODEC,
                SolarSystemSyncPayload::handle, PayloadHandlerThread.MAIN));
    }

    private CelestialHandler() {}

    /** Per-body simulation step. While the tick rate is frozen only invasion bars are
     *  refreshed. {@link CBT_War} traits are skipped here; they are updated at the end
     *  of each server tick instead. */
    public static void onSimulationTickStart(MinecraftServer server) {
        // With the tick rate frozen only invasion bars refresh, so their display stays current
        // while nothing else advances.
        if (!server.tickRateManager().runsNormally()) {
            for (CelestialBody body : CelestialBody.getAllBodies()) {
                final CBT_Invasion invasion = body.getTrait(CBT_Invasion.class);
                if (invasion != null) invasion.updateBar(server, body);
            }
            return;
        }

        CBT_Weather.updateGlobalWeather(server);

        for (CelestialBody body : CelestialBody.getAllBodies()) {
            // The loop runs over a snapshot of the traits, so a trait that adds or removes traits
            // on its body during update does not disturb the iteration.
            final List<CelestialBodyTrait> traits = new ArrayList<>(body.currentTraits().values());
            for (final CelestialBodyTrait trait : traits) {
                // War traits are skipped here because onServerTickEnd updates them every server
                // tick, and updating them here too would advance them twice.
                if (trait instanceof CBT_War) continue;
                trait.update(false, body);
            }
        }

        CelestialBody.updateSwarms();

        // Damp horizontal drift of dropped items in orbit.
        final ServerLevel orbit = server.getLevel(SpaceDimensions.ORBIT);
        if (orbit != null) {
            for (Entity entity : orbit.getAllEntities()) {
                if (entity instanceof ItemEntity item) {
                    final Vec3 motion = item.getDeltaMovement();
                    // Horizontal speed shrinks by a tenth each call, so 1.0 blocks per tick
                    // becomes 0.9 and then 0.81. Vertical motion is replaced by the item's gravity
                    // value instead of building up.
                    item.setDeltaMovement(motion.x * 0.9, item.getGravity(), motion.z * 0.9);
                }
            }
        }
    }

    /** Start of the server tick: checks players in orbit against the orbital grid. */
    private static void onServerTickStart(MinecraftServer server) {
        // Without an orbit level there are no players to check, so the whole grid check is
        // skipped.
        final ServerLevel orbit = server.getLevel(SpaceDimensions.ORBIT);
        if (orbit == null) return;

        for (ServerPlayer player : orbit.players()) {
            // Players riding a rocket are exempt from the grid teleport.
            if (player.getVehicle() instanceof EntityRideableRocket) continue;
            // Every player in orbit not riding a rocket is checked every tick, so the warning is
            // resent each tick while they stay near an edge.
            checkOrbitalGrid(player);
        }
    }

    /** End of the server tick: runs queued teleports, chemistry, war traits and
     *  the solar-system sync. */
    private static void onServerTickEnd(MinecraftServer server) {
        // Queued teleports run before the war and sync steps, so a player moved this tick is
        // synced for the dimension they arrive in.
        CelestialTeleporter.runQueuedTeleports(server);

        // Chemistry is updated once per second.
        if (server.tickRateManager().runsNormally() && server.overworld().getGameTime() % 20 == 0) {
            for (final CelestialBody body : CelestialBody.getLandableBodies()) {
                final HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> traits = body.getTraits();
                if (CelestialBody.updateChemistry(traits)) body.setTraits(traits);
            }
        }

        boolean hasProjectiles = false;
        // War traits are not gated by the frozen-tick check, so they keep updating while the
        // simulation is frozen.
        for (CelestialBody body : CelestialBody.getAllBodies()) {
            final CBT_War war = body.getTrait(CBT_War.class);
            if (war == null) continue;
            // Projectiles are counted before update runs, so a war whose last projectile resolves
            // this tick still triggers a sync.
            hasProjectiles |= !war.getProjectiles().isEmpty();
            war.update(false, body);
        }

        // Sync the solar system to clients every 5 ticks, but every tick while
        // projectiles are in flight.
        if (hasProjectiles || server.overworld().getGameTime() % 5 == 1) {
            final SolarSystemWorldSavedData solarSystem = SolarSystemWorldSavedData.get(server);
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                PacketWire.sendTo(SolarSystemSyncPayload.of(solarSystem, player.level().dimension()), player);
            }
        }
    }

    /** The orbital grid is made of 1024-block tiles; warn near a tile's edge and
     *  send the player down to the orbited body past it. */
    private static void checkOrbitalGrid(ServerPlayer player) {
        // Math.abs folds negative coordinates onto the same pattern, so x = -1300 and x = 1300
        // both give rx = 276.
        final double rx = Math.abs(player.getX()) % 1024;
        final double rz = Math.abs(player.getZ()) % 1024;

        final int minBuffer = 256;
        final int maxBuffer = 1024 - minBuffer;

        final int minWarning = 288;
        final int maxWarning = 1024 - minWarning;

        // The warning band is 32 blocks wider than the fall band. For example, rx = 276 gets a
        // warning but no teleport, while rx = 246 gets both.
        if (rx < minWarning || rx > maxWarning || rz < minWarning || rz > maxWarning)
            PacketWire.sendTo(new PlayerInformPayload(Component.translatable("info.orbitfall").withStyle(ChatFormatting.RED), 12, 3000), player);

        // The station comes from the player's block position, so the destination is the body
        // orbited by the station of the tile they stand in.
        if (rx < minBuffer || rx > maxBuffer || rz < minBuffer || rz > maxBuffer) {
            final OrbitalStation station = OrbitalStation.getStationFromPosition(player.getBlockX(), player.getBlockZ());
            final RandomSource rand = player.getRandom();
            final int range = SpaceData.MAX_PROBE_DISTANCE.get().intValue();
            // The landing point is random on both axes in the range from -range up to range - 1,
            // at height 800 in the orbited body's dimension.
            CelestialTeleporter.teleport(player, station.orbiting.dimension, rand.nextInt(range * 2) - range, 800,
                    rand.nextInt(range * 2) - range, false);
        }
    }
}
