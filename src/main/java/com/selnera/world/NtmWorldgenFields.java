/*
 * The smooth fields world generation reads for one world seed, made once per seed. The bedrock
 * field gives each bedrock ore set an ore level between 0 and 1 that changes slowly across the
 * world, so rich and poor deposit regions lie in patches.
 */
package com.selnera.world;

import com.selnera.items.special.BedrockOreSet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.synth.ImprovedNoise;

public final class NtmWorldgenFields {

    private static final Map<Long, NtmWorldgenFields> BY_SEED = new ConcurrentHashMap<>();

    private final Bedrock bedrock;

    private NtmWorldgenFields(long seed) {
        this.bedrock = new Bedrock(seed);
    }

    /** The fields of the level's world seed. */
    public static NtmWorldgenFields get(WorldGenLevel level) {
        return BY_SEED.computeIfAbsent(level.getSeed(), NtmWorldgenFields::new);
    }

    public Bedrock bedrock() {
        return bedrock;
    }

    /** The ore level of each bedrock ore set. */
    public static final class Bedrock {
        private final long seed;
        private final Map<ResourceLocation, ImprovedNoise> fields = new ConcurrentHashMap<>();

        private Bedrock(long seed) {
            this.seed = seed;
        }

        /** The set's ore level around block x, z, 0 to 1: its field averaged over the 3 x 3 columns 8 blocks apart. */
        public double averageOreLevel(BedrockOreSet set, int x, int z) {
            ImprovedNoise field = fields.computeIfAbsent(set.id(), id -> new ImprovedNoise(RandomSource.create(seed ^ id.hashCode() * 0x5DEECE66DL)));
            double sum = 0.0D;
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    sum += field.noise((x + dx * 8) / 256.0D, 0.0D, (z + dz * 8) / 256.0D);
                }
            }
            return Math.max(0.0D, Math.min(1.0D, 0.5D + sum / 9.0D));
        }
    }
}
