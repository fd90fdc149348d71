/* Stand-in for the game's block state: a block and a value for each of its properties, compared by value. */
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public boolean is(net.minecraft.tags.TagKey<Block> tag) { return net.minecraft.tags.BlockTags.contains(tag, block); }

    public boolean isAir() { return block == net.minecraft.world.level.block.Blocks.AIR; }

    /** Whether the state stops movement: not air, and with collision. */
    public boolean blocksMotion() { return !isAir() && block.properties().hasCollision; }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    /**
     * Unlike the game, the stub does not reject a value outside the property's possible values,
     * and it builds a fresh state each call instead of returning a shared one.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return Block.used(this, level, player, hit); }

    public MapColor getMapColor(BlockGetter level, BlockPos pos) { return block.properties().mapColor; }

    public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) { return block.properties().isRedstoneConductor.test(this, level, pos); }

    /** How long the block takes to break; -1 for one that cannot be broken. */
    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.properties().destroyTime; }

    /**
     * The game keeps one object per state and compares states by identity; this stub compares by
     * value.
     */
    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return 31 * System.identityHashCode(block) + values.hashCode(); }
    @Override public String toString() { return block + values.toString(); }
}
