/* Stand-in for the game's option-less particle type: the type is its own options. */
package net.minecraft.core.particles;

import java.util.Map;
import java.util.Set;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private final MapCodec<SimpleParticleType> codec = new MapCodec<>() {
        @Override public <T> DataResult<SimpleParticleType> decode(DynamicOps<T> ops, Map<String, T> map) { return DataResult.success(SimpleParticleType.this); }
        @Override public <T> DataResult<Map<String, T>> encode(SimpleParticleType input, DynamicOps<T> ops, Map<String, T> prefix) { return DataResult.success(prefix); }
        @Override public Set<String> keys() { return Set.of(); }
    };
    private final StreamCodec<RegistryFriendlyByteBuf, SimpleParticleType> streamCodec = new StreamCodec<>() {
        @Override public SimpleParticleType decode(RegistryFriendlyByteBuf buf) { return SimpleParticleType.this; }
        // Encoding writes nothing and ignores the value it is given, unlike the game's unit stream
        // codec, which throws when the value is not this very type.
        @Override public void encode(RegistryFriendlyByteBuf buf, SimpleParticleType value) {}
    };

    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    @Override public SimpleParticleType getType() { return this; }

    @Override public MapCodec<SimpleParticleType> codec() { return codec; }

    @Override public StreamCodec<? super RegistryFriendlyByteBuf, SimpleParticleType> streamCodec() { return streamCodec; }
}
