/*
 * Stand-in for the game's level: a map of positions to block states and block entities, the
 * entities in it, its game time and its dimension key.
 */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter, LevelHeightAccessor {
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY =
            ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension"));
    public static final ResourceKey<Level> OVERWORLD =
            ResourceKey.create(DIMENSION_REGISTRY, ResourceLocation.withDefaultNamespace("overworld"));

    private final ResourceKey<Level> dimension;
    public final boolean isClientSide;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    public ResourceKey<Level> dimension() { return dimension; }

    public boolean isClientSide() { return isClientSide; }

    public long getGameTime() { return gameTime; }

    /** The server the level runs on; null for a level with none (a client's). */
    public net.minecraft.server.MinecraftServer getServer() { return null; }

    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }

    public int getMinY() { return -64; }

    /** The lowest y a block can be placed at, by its older name. */
    public int getMinBuildHeight() { return getMinY(); }

    /** The highest y a block can be placed at. */
    public int getMaxY() { return 319; }

    @Override
    public int getHeight() { return getMaxY() - getMinY() + 1; }

    /** The y just above the highest block at x, z that the heightmap type counts (getMinY when there is none). */
    public int getHeight(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
        for (int y = getMaxY(); y >= getMinY(); y--) {
            if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z)))) return y + 1;
        }
        return getMinY();
    }

    private float rainLevel;
    private float thunderLevel;

    /** How hard it rains, from 0 to 1; the stand-in has no partial ticks, so partialTick is not used. */
    public float getRainLevel(float partialTick) { return rainLevel; }

    public void setRainLevel(float level) { rainLevel = Math.max(0.0F, Math.min(1.0F, level)); }

    public float getThunderLevel(float partialTick) { return thunderLevel; }

    public void setThunderLevel(float level) { thunderLevel = Math.max(0.0F, Math.min(1.0F, level)); }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Puts the state at pos. A block entity whose block changes is told and removed; a new block
     * with a block entity gets one; a new block is told it was placed, and the six neighbours that
     * it changed. flags are not used.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        Block block = state.getBlock();
        BlockEntity oldEntity = blockEntities.get(pos);
        if (oldEntity != null && !old.is(block)) {
            oldEntity.preRemoveSideEffects(pos, old);
            blockEntities.remove(pos);
        }
        if (block == Blocks.AIR) blocks.remove(pos);
        else blocks.put(pos, state);
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null) entity.setBlockState(state);
        else if (block instanceof EntityBlock entityBlock && (entity = entityBlock.newBlockEntity(pos, state)) != null) {
            entity.setLevel(this);
            blockEntities.put(pos, entity);
        }
        if (!old.is(block)) Block.removed(old, this, pos, state);
        if (!old.is(block)) Block.placed(state, this, pos, old);
        for (Direction side : Direction.values()) {
            BlockPos next = pos.relative(side);
            Block.neighborUpdated(getBlockState(next), this, next, block, pos);
        }
        // A server level's change goes to the core's block-change hook, as the game's hook hands it on.
        if (this instanceof net.minecraft.server.level.ServerLevel server) com.selnera.api.environment.Environment.blockChanged(server, pos, old, state);
        return true;
    }

    /** Particles added, as (options, x, y, z). */
    public final List<Object[]> particles = new ArrayList<>();

    public void addParticle(net.minecraft.core.particles.ParticleOptions options, boolean force, double x, double y, double z, double mx, double my, double mz) {
        particles.add(new Object[] {options, x, y, z});
    }

    public void addParticle(net.minecraft.core.particles.ParticleOptions options, double x, double y, double z, double mx, double my, double mz) {
        addParticle(options, false, x, y, z, mx, my, mz);
    }

    /** setBlock with the usual update flags. */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    /** Level events played, as (event, pos, data). */
    public final List<Object[]> levelEvents = new ArrayList<>();

    public void levelEvent(int event, BlockPos pos, int data) { levelEvents.add(new Object[] {event, pos.immutable(), data}); }

    /** Sky light 15 where no block stands above pos in its column, else 0; block light is 0 (no light sources). */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        if (layer != LightLayer.SKY) return 0;
        for (int y = pos.getY() + 1; y <= getMaxY(); y++)
            if (blocks.containsKey(new BlockPos(pos.getX(), y, pos.getZ()))) return 0;
        return 15;
    }

    /** How much the sky is darkened: none in the stand-in (no day cycle or weather dimming). */
    public int getSkyDarken() { return 0; }

    /** Removes the block at pos, dropping what it gives if drop is set; false when it was air already. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        if (drop) Block.dropResources(getBlockState(pos), this, pos);
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** Removes the block at pos (isMoving is not used by the stand-in). */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    /** The strongest signal around pos: 15 next to a redstone block, else 0. */
    public int getBestNeighborSignal(BlockPos pos) { return hasNeighborSignal(pos) ? 15 : 0; }

    /** Whether a neighbour of pos powers it; the stand-in's only power source is the redstone block. */
    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction side : Direction.values()) if (getBlockState(pos.relative(side)).is(Blocks.REDSTONE_BLOCK)) return true;
        return false;
    }

    private final net.minecraft.util.RandomSource levelRandom = net.minecraft.util.RandomSource.create();

    public net.minecraft.util.RandomSource getRandom() { return levelRandom; }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    /** A sound played at a position: what playSound was given. */
    public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** The sounds played in this level, in order; nothing is heard in the stand-in. */
    public final List<PlayedSound> playedSounds = new ArrayList<>();

    /** Plays sound at x, y, z for every player near except the given one (may be null). */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }

    /** Plays sound at the centre of pos for every player near but except (may be null). */
    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except instanceof Player player ? player : null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public DamageSources damageSources() { return new DamageSources(); }

    /** What an explosion may do to blocks. */
    public enum ExplosionInteraction {
        BLOCK
    }

    /**
     * An explosion of the given radius at x, y, z, set off by source (may be null): on the server
     * every block whose centre is within the radius is removed (the stand-in has no blast resistance).
     */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        if (isClientSide) return;
        double r2 = (double) radius * radius;
        for (BlockPos pos : List.copyOf(blocks.keySet())) {
            double dx = pos.getX() + 0.5 - x, dy = pos.getY() + 0.5 - y, dz = pos.getZ() + 0.5 - z;
            if (dx * dx + dy * dy + dz * dz <= r2) setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        }
    }

    public List<Entity> getEntities() { return entities; }

    /** The entities of kind type whose position lies inside box. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, net.minecraft.world.phys.AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && box.contains(e.getX(), e.getY(), e.getZ())) found.add(type.cast(e));
        return found;
    }
}
