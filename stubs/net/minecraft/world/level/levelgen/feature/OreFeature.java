/* Stand-in for the game's ore feature: a vein of size steps from the origin to random neighbours; a block a target matches takes its state. */
package net.minecraft.world.level.levelgen.feature;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/**
 * Walks size random steps of at most one block per axis, unlike the game's ore feature, which
 * fills blobs along a line; target states are only block defaults.
 */
public class OreFeature extends Feature<OreFeature.Config> {
    public record Target(RuleTest target, BlockState state) {}

    public record Config(List<Target> targets, int size) {}

    public OreFeature() {
        super(RecordCodecBuilder.create(i -> i.group(
                RecordCodecBuilder.<Target>create(t -> t.group(RuleTest.CODEC.fieldOf("target").forGetter(Target::target),
                        BuiltInRegistries.BLOCK.byNameCodec().fieldOf("Name").codec().xmap(block -> block.defaultBlockState(), BlockState::getBlock).fieldOf("state").forGetter(Target::state))
                        .apply(t, Target::new)).listOf().fieldOf("targets").forGetter(Config::targets),
                Codec.INT.fieldOf("size").forGetter(Config::size)
        ).apply(i, Config::new)));
    }

    @Override
    public boolean place(FeaturePlaceContext<Config> context) {
        BlockPos pos = context.origin();
        boolean placed = false;
        for (int i = 0; i < context.config().size(); i++, pos = pos.offset(context.random().nextInt(3) - 1, context.random().nextInt(3) - 1, context.random().nextInt(3) - 1)) {
            for (Target target : context.config().targets()) {
                if (target.target().test(context.level().getBlockState(pos), context.random())) placed |= context.level().setBlock(pos, target.state(), 2);
            }
        }
        return placed;
    }
}
