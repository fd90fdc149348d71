/*
 * Detects whether the overworld is generated from the martian noise settings and, if so, sends
 * each joining player to Duna once. register hooks a level-load handler that sets a shared flag
 * from the overworld's generator, and a join handler that reads that flag. register must therefore
 * run before the overworld loads, or the flag stays false.
 */
package com.ralvetix.dim;

import com.selnera.platform.NeoForgeServerEvents;
import com.ralvetix.extprop.SpacePlayerProps;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

/** When the overworld generates from the martian noise settings, each player is sent to
 *  Duna once on joining. */
public final class WorldTypeTeleport {

    /** the noise settings that mark a martian overworld. */
    public static final ResourceKey<NoiseGeneratorSettings> NOISE = ResourceKey.create(
            Registries.NOISE_SETTINGS, ResourceLocation.fromNamespaceAndPath("ralvetix", "martian"));

    /**
     * Volatile because it is written by the level-load handler and read by join handling and
     * isMartian.
     */
    private static volatile boolean martian;

    private WorldTypeTeleport() {}

    static void register() {
        NeoForgeServerEvents.onLevelLoad(level -> {
            if (level.dimension() == Level.OVERWORLD) {
                // Recomputed on every overworld load, so loading a new world replaces the previous
                // value.
                martian = marks(level.getChunkSource().getGenerator());
            }
        });
        NeoForgeServerEvents.onPlayerJoin(WorldTypeTeleport::onPlayerJoin);
    }

    public static boolean marks(ChunkGenerator generator) {
        // Any generator that is not noise-based yields false.
        return generator instanceof NoiseBasedChunkGenerator noise
                && noise.generatorSettings().is(NOISE);
    }

    /** does the current world's overworld generate the martian terrain? */
    public static boolean isMartian() {
        return martian;
    }

    private static void onPlayerJoin(ServerPlayer player) {
        if (!martian || SpacePlayerProps.hasWarped(player)) {
            return;
        }
        CelestialTeleporter.teleport(player, SpaceDimensions.DUNA, 0.0, 0.0, 0.0, true);
        // Marking the player after the teleport makes later joins return early.
        SpacePlayerProps.setWarped(player, true);
    }
}
