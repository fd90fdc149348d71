/*
 * Stand-in for the game's server level: a level that belongs to a server and ticks. Each tick
 * posts the loader's level-tick event, ends the night when all its players sleep, advances game
 * time, runs the block ticks that are due (when the block is still there), the random ticks, then each block
 * entity's ticker from its block, then each entity's tick between the loader's entity-tick events. A level made with a chunk generator makes its chunks
 * on request (generateChunk) or when one is first read, and is the world-generation view features write through.
 */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.saveddata.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    private final MinecraftServer server;
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    public final RandomSource random = RandomSource.create();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage("dimensions/" + dimension().location().getNamespace() + "/" + dimension().location().getPath() + "/data/");
    private final ServerChunkCache chunkSource;

    public RandomSource getRandom() { return random; }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        this(server, dimension, null);
    }

    /** A level whose chunks come from generator. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(dimension, false);
        this.server = server;
        this.chunkSource = new ServerChunkCache(generator, server == null ? 0L : server.getWorldSeed());
        this.chunkSource.level = this;
        this.structureSets = generator == null ? List.of() : RegistryDataLoader.loadAll(Registries.STRUCTURE_SET, StructureSet.CODEC);
    }

    private final List<StructureSet> structureSets;

    /** The chunks filled from the generator so far, by position. */
    private final Map<ChunkPos, ChunkAccess> generated = new HashMap<>();
    private final Set<ChunkPos> decorated = new HashSet<>();

    @Override
    public ServerLevel getLevel() { return this; }

    @Override
    public long getSeed() { return server == null ? 0L : server.getWorldSeed(); }

    /** A level without a generator has every chunk; one with a generator has those generateChunk filled. */
    @Override
    public boolean hasChunk(int chunkX, int chunkZ) {
        return chunkSource.getGenerator() == null || generated.containsKey(new ChunkPos(chunkX, chunkZ));
    }

    /** Whether every chunk touching the block rectangle from minX, minZ to maxX, maxZ is there. */
    public boolean hasChunksAt(int minX, int minZ, int maxX, int maxZ) {
        for (int chunkX = minX >> 4; chunkX <= maxX >> 4; chunkX++) {
            for (int chunkZ = minZ >> 4; chunkZ <= maxZ >> 4; chunkZ++) {
                if (!hasChunk(chunkX, chunkZ)) return false;
            }
        }
        return true;
    }

    /**
     * Generates the chunk as the game would before a player sees it: the chunk and its eight
     * neighbours get their terrain from the generator where they have none yet (written straight
     * into the level, with no block updates), then the chunk's structures start and it is decorated, once.
     */
    public void generateChunk(int chunkX, int chunkZ) {
        ChunkGenerator generator = chunkSource.getGenerator();
        if (generator == null) throw new IllegalStateException(dimension().location() + " has no chunk generator");
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) fillChunk(generator, new ChunkPos(chunkX + dx, chunkZ + dz));
        }
        ChunkPos pos = new ChunkPos(chunkX, chunkZ);
        if (decorated.add(pos)) {
            generating = true;
            // as in the game's generation region, the random features get follows from the world seed and the chunk
            random.setSeed(getSeed() ^ (chunkX * 0x5DEECE66DL + chunkZ * 0x2545F4914F6CDD1DL));
            var context = new Structure.GenerationContext(generator, chunkSource.randomState(), new StructureTemplateManager(), getSeed(), pos, this);
            for (StructureSet set : structureSets) set.place(context, this, random);
            generator.applyBiomeDecoration(this, generated.get(pos));
            generating = false;
        }
    }

    /** While a chunk is generated or random ticks run, reads generate nothing. */
    private boolean generating;

    /** A chunk read before it is generated is generated first, as in the game. */
    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (!generating && chunkSource.getGenerator() != null && !decorated.contains(new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4))) generateChunk(pos.getX() >> 4, pos.getZ() >> 4);
        return super.getBlockState(pos);
    }

    private void fillChunk(ChunkGenerator generator, ChunkPos pos) {
        if (generated.containsKey(pos)) return;
        ChunkAccess chunk = new ChunkAccess(pos, generator.getMinY(), generator.getGenDepth());
        generator.fillFromNoise(chunkSource.randomState(), chunk).join();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = chunk.getMinY(); y < chunk.getMinY() + chunk.getHeight(); y++) {
                    BlockPos at = new BlockPos(pos.getMinBlockX() + x, y, pos.getMinBlockZ() + z);
                    BlockState state = chunk.getBlockState(at);
                    if (!state.isAir()) {
                        blocks.put(at, state);
                        sections.add(section(at));
                    }
                }
            }
        }
        generated.put(pos, chunk);
    }

    /** The game's default random tick speed: positions picked per section each tick. */
    private static final int RANDOM_TICK_SPEED = 3;
    /** The lowest corners of the loaded chunk sections (those that have held blocks). */
    private final Set<BlockPos> sections = new HashSet<>();

    private static BlockPos section(BlockPos pos) { return new BlockPos(pos.getX() & ~15, pos.getY() & ~15, pos.getZ() & ~15); }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        sections.add(section(pos));
        return super.setBlock(pos, state, flags);
    }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    public MinecraftServer getServer() { return server; }

    /** The players among the level's entities. */
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities) if (entity instanceof ServerPlayer player) players.add(player);
        return players;
    }

    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduled.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
        // The night is slept through once every player of the level lies in bed; they wake up.
        List<ServerPlayer> players = players();
        if (!players.isEmpty() && players.stream().allMatch(ServerPlayer::isSleeping)) {
            NeoForge.EVENT_BUS.post(new SleepFinishedTimeEvent(this));
            players.forEach(ServerPlayer::stopSleeping);
        }
        gameTime++;
        List<ScheduledTick> due = scheduled.stream().filter(t -> t.due() <= gameTime).toList();
        scheduled.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.block())) Block.scheduledTick(state, this, t.pos(), random);
        }
        generating = true;
        for (BlockPos section : List.copyOf(sections)) {
            for (int i = 0; i < RANDOM_TICK_SPEED; i++) {
                BlockPos pos = section.offset(random.nextInt(16), random.nextInt(16), random.nextInt(16));
                Block.randomTicked(getBlockState(pos), this, pos, random);
            }
        }
        generating = false;
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            if (blockEntities.get(entity.getBlockPos()) == entity) tickBlockEntity(entity);
        }
        for (Entity entity : List.copyOf(entities)) {
            if (!entities.contains(entity)) continue;
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
            entity.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T entity) {
        BlockState state = getBlockState(entity.getBlockPos());
        if (!(state.getBlock() instanceof EntityBlock block)) return;
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) entity.getType());
        if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
    }
}
