/*
 * Smooth 3D noise for terrain passes: two stacks of gradient-noise octaves, the second sampled at
 * a slightly stretched position, averaged so that their grid artefacts cancel. Each octave doubles
 * the frequency and halves the weight of the one before. Values lie roughly in -1..1.
 */
package com.ralvetix.dim.noise;

import java.util.Random;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.synth.ImprovedNoise;

public class DoublePerlinNoiseSampler {

    private static final double STRETCH = 1.0181268882175227D;

    private final ImprovedNoise[] first;
    private final ImprovedNoise[] second;
    private final double norm;

    public DoublePerlinNoiseSampler(Random random, int octaves) {
        first = new ImprovedNoise[octaves];
        second = new ImprovedNoise[octaves];
        double weights = 0.0D;
        for (int i = 0; i < octaves; i++) {
            first[i] = new ImprovedNoise(RandomSource.create(random.nextLong()));
            second[i] = new ImprovedNoise(RandomSource.create(random.nextLong()));
            weights += 1.0D / (1 << i);
        }
        norm = 1.0D / weights;
    }

    public double sample(double x, double y, double z) {
        return (stack(first, x, y, z) + stack(second, x * STRETCH, y * STRETCH, z * STRETCH)) * 0.5D * norm * 1.4D;
    }

    private static double stack(ImprovedNoise[] octaves, double x, double y, double z) {
        double sum = 0.0D;
        double frequency = 1.0D;
        double weight = 1.0D;
        for (ImprovedNoise octave : octaves) {
            sum += octave.noise(x * frequency, y * frequency, z * frequency) * weight;
            frequency *= 2.0D;
            weight *= 0.5D;
        }
        return sum;
    }
}
