/*
 * Stand-in for the game's dedicated server: its levels by dimension, its player list, and a tick that
 * ticks every level between the loader's pre and post server-tick events on the game bus. Data-driven
 * dimensions are loaded from their data file with loadDimension.
 */
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private int tickCount;
    private final ServerTickRateManager tickRateManager = new ServerTickRateManager();
    private final Thread serverThread = Thread.currentThread();

    /** Creates the level of the dimension (posting the loader's level-load event), or returns the one there is. */
    public ServerLevel addLevel(ResourceKey<Level> dimension) {
        return addLevel(dimension, null);
    }

    /** addLevel with the chunk generator a new level gets (null for none). */
    public ServerLevel addLevel(ResourceKey<Level> dimension, net.minecraft.world.level.chunk.ChunkGenerator generator) {
        ServerLevel level = levels.get(dimension);
        if (level == null) {
            level = new ServerLevel(this, dimension, generator);
            levels.put(dimension, level);
            NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
        }
        return level;
    }

    /**
     * Creates the level of a data-driven dimension from its entry data/<namespace>/dimension/<path>.json
     * (read with the registered generator and biome source codecs, posting the level-load event), or
     * returns the one there is. A missing or unreadable file throws, naming it.
     */
    public ServerLevel loadDimension(ResourceKey<Level> dimension) {
        ServerLevel level = levels.get(dimension);
        return level != null ? level : addLevel(dimension, net.minecraft.resources.RegistryDataLoader.load(
                net.minecraft.core.registries.Registries.LEVEL_STEM, dimension.location(),
                net.minecraft.world.level.dimension.LevelStem.CODEC).getOrThrow().generator());
    }

    /** The world's seed; the stand-in's world always has this one. */
    public long getWorldSeed() { return 0x5EED_2024L; }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }

    public PlayerList getPlayerList() { return playerList; }

    public ServerTickRateManager tickRateManager() { return tickRateManager; }

    /** Whether the caller runs on the server's thread: the one that made the server. */
    public boolean isSameThread() { return Thread.currentThread() == serverThread; }

    public int getTickCount() { return tickCount; }

    /** The server begins to stop: the loader's stopping event is posted, then the levels' data saved. */
    public void stopServer() {
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStoppingEvent(this));
        levels.values().forEach(level -> level.getDataStorage().save());
    }

    public void tickServer() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
        tickCount++;
        for (ServerLevel level : levels.values()) level.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
