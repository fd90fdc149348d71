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
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY =
            ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension"));
    public static final ResourceKey<Level> OVERWORLD =
            ResourceKey.create(DIMENSION_REGISTRY, ResourceLocation.withDefaultNamespace("overworld"));

    private final ResourceKey<Level> dimension;
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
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

    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }

    public int getMinY() { return -64; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Puts the state at pos. A block entity whose block changes is told and removed; a new block
     * with a block entity gets one; a new block is told it was placed. flags are not used.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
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
        if (!old.is(block)) Block.placed(state, this, pos, old);
        return true;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities() { return entities; }
}
