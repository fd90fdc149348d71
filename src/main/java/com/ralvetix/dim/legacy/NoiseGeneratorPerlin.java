/*
 * Smooth 2D noise made of octaves of gradient noise, each with twice the frequency and half the
 * weight of the one before. The value is the plain weighted sum, about -1.5..1.5 at most with
 * several octaves; the same random seed always gives the same field.
 */
package com.ralvetix.dim.legacy;

import java.util.Random;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.synth.ImprovedNoise;

public class NoiseGeneratorPerlin {

    private final ImprovedNoise[] octaves;

    public NoiseGeneratorPerlin(Random random, int octaves) {
        this.octaves = new ImprovedNoise[octaves];
        for (int i = 0; i < octaves; i++) {
            this.octaves[i] = new ImprovedNoise(RandomSource.create(random.nextLong()));
        }
    }

    public double getValue(double x, double z) {
        double sum = 0.0D;
        double frequency = 1.0D;
        double weight = 1.0D;
        for (ImprovedNoise octave : octaves) {
            sum += octave.noise(x * frequency, 0.0D, z * frequency) * weight;
            frequency *= 2.0D;
            weight *= 0.5D;
        }
        return sum;
    }
}
