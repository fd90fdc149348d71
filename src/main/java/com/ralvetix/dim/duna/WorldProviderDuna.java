/*
 * Describes the Duna dimension: its stone block, Duna rock, the same block ChunkProviderDuna builds
 * its terrain from, and the biome layers that lay out its hills and lowlands. Its weather is the
 * dust storm, ticked with the level and told to the players there.
 */
package com.ralvetix.dim.duna;

import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldChunkManagerCelestial;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.dres.WorldProviderDres;
import com.ralvetix.dim.duna.biome.BiomeGenBaseDuna;
import com.selnera.platform.NeoForgeServerEvents;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class WorldProviderDuna extends WorldProviderCelestial {

    static {
        // Players who join on Duna or arrive there learn the storm's intensity at once.
        NeoForgeServerEvents.onPlayerJoin(player -> DunaDustStorm.sync(player, player.serverLevel()));
        NeoForgeServerEvents.onPlayerChangedDimension(player -> DunaDustStorm.sync(player, player.serverLevel()));
    }

    public WorldProviderDuna() {
        super(SpaceDimensions.DUNA);
    }

    /** The storm advances each tick; when it starts or ends, the players on Duna are told. */
    @Override
    public void updateWeather(ServerLevel level) {
        DunaDustStorm storm = DunaDustStorm.get(level);
        float before = storm.intensity;
        storm.tick(level.getRandom());
        if (storm.intensity != before) DunaDustStorm.broadcast(level);
    }

    /** Sleeping through the night also ends the storm, and the players on Duna are told. */
    @Override
    public void resetRainAndThunder(ServerLevel level) {
        super.resetRainAndThunder(level);
        DunaDustStorm.get(level).clear(level.getRandom());
        DunaDustStorm.broadcast(level);
    }

    /** The light the client's storm lets through. */
    private static float through() {
        DunaDustStorm storm = new DunaDustStorm(0, DunaDustStorm.clientIntensity);
        return storm.darkensDay() ? 1 - storm.intensity : 1;
    }

    @Override
    public int skyColorClient(Level level, int color) {
        return shade(color, through(), 0);
    }

    @Override
    public float sunBrightnessClient(Level level, float brightness) {
        return brightness * through();
    }

    @Override
    public BlockState getStone() {
        return TerrainBlocksSpace.DUNA_ROCK.get().defaultBlockState();
    }

    /**
     * The layers of Duna's two biomes, built like those of Dres: the hills in the canyon's place,
     * the lowlands in the plains'.
     */
    public static WorldChunkManagerCelestial.BiomeGenLayers createBiomeGenerators(long seed) {
        return WorldProviderDres.createBiomeGenerators(seed, BiomeGenBaseDuna.dunaHills, BiomeGenBaseDuna.dunaLowlands);
    }
}
