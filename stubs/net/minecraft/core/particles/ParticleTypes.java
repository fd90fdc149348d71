/* Stand-in for the game's particle types the project names: block particles, kept by their block's id. */
package net.minecraft.core.particles;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class ParticleTypes {
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>(false) {
        @Override public MapCodec<BlockParticleOption> codec() {
            // Keeps only the block's default state, while the game's codec saves the full block
            // state.
            return BuiltInRegistries.BLOCK.byNameCodec().xmap(b -> new BlockParticleOption(this, b.defaultBlockState()), (BlockParticleOption o) -> o.getState().getBlock()).fieldOf("block");
        }

        @Override public StreamCodec<? super RegistryFriendlyByteBuf, BlockParticleOption> streamCodec() { return ByteBufCodecs.fromCodecWithRegistries(codec().codec()); }
    };
}
