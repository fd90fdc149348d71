/* Stand-in for the game's block behaviour base: the properties a block is built with. */
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    public float getExplosionResistance() { return properties.explosionResistance; }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    /** The block's settings, each kept as given. */
    public static class Properties {
        public MapColor mapColor = MapColor.NONE;
        public float destroyTime;
        public float explosionResistance;
        public boolean requiresCorrectToolForDrops;
        public boolean canOcclude = true;
        public boolean hasCollision = true;
        public boolean replaceable;
        public boolean isRandomlyTicking;
        public boolean ignitedByLava;
        public boolean dynamicShape;
        public SoundType soundType = SoundType.STONE;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public ToIntFunction<BlockState> lightEmission = state -> 0;
        /**
         * These four tests always give true in this stub; the game's defaults depend on the state,
         * for example a block counts as a redstone conductor or suffocates only where its
         * collision shape is a full block.
         */
        public StateArgumentPredicate<EntityType<?>> isValidSpawn = (state, level, pos, type) -> true;
        public StatePredicate isSuffocating = (state, level, pos) -> true;
        public StatePredicate isViewBlocking = (state, level, pos) -> true;
        public StatePredicate isRedstoneConductor = (state, level, pos) -> true;

        public static Properties of() { return new Properties(); }

        public Properties mapColor(MapColor color) { this.mapColor = color; return this; }
        /**
         * Kept exactly as given here, whereas the game clamps a negative explosion resistance to
         * zero.
         */
        public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; this.explosionResistance = explosionResistance; return this; }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties instabreak() { return strength(0.0F); }
        public Properties requiresCorrectToolForDrops() { this.requiresCorrectToolForDrops = true; return this; }
        public Properties noOcclusion() { this.canOcclude = false; return this; }
        public Properties noCollission() { this.hasCollision = false; this.canOcclude = false; return this; }
        public Properties replaceable() { this.replaceable = true; return this; }
        public Properties randomTicks() { this.isRandomlyTicking = true; return this; }
        public Properties ignitedByLava() { this.ignitedByLava = true; return this; }
        public Properties dynamicShape() { this.dynamicShape = true; return this; }
        public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties pushReaction(PushReaction reaction) { this.pushReaction = reaction; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> emission) { this.lightEmission = emission; return this; }
        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) { this.isValidSpawn = predicate; return this; }
        public Properties isSuffocating(StatePredicate predicate) { this.isSuffocating = predicate; return this; }
        public Properties isViewBlocking(StatePredicate predicate) { this.isViewBlocking = predicate; return this; }
        public Properties isRedstoneConductor(StatePredicate predicate) { this.isRedstoneConductor = predicate; return this; }
    }
}
