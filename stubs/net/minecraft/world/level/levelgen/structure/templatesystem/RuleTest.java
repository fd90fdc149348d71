/* Stand-in for the game's block rule test: which block states a feature may replace. */
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RuleTest {
    /** Read by its "predicate_type", of which the stand-in knows block_match. */
    public static final Codec<RuleTest> CODEC = Codec.STRING.validate(type -> type.equals("minecraft:block_match") ? DataResult.success(type) : DataResult.error(() -> "Unknown " + type))
            .dispatch("predicate_type", test -> "minecraft:block_match", type -> BlockMatchTest.CODEC);

    public abstract boolean test(BlockState state, RandomSource random);
}
