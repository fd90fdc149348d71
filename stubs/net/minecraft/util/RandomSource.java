/* Stand-in for the game's random source, over java.util.Random. */
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    /** Restarts the sequence from the seed. */
    void setSeed(long seed);

    default boolean nextBoolean() { return nextInt(2) == 0; }

    /** A normally distributed number of mean 0 and deviation 1 (the polar method over nextDouble). */
    default double nextGaussian() {
        double a, b, s;
        do {
            a = 2.0 * nextDouble() - 1.0;
            b = 2.0 * nextDouble() - 1.0;
            s = a * a + b * b;
        } while (s >= 1.0 || s == 0.0);
        return a * Math.sqrt(-2.0 * Math.log(s) / s);
    }

    static RandomSource create() {
        return create(new Random().nextLong());
    }

    /** A random source whose sequence follows from the seed. */
    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public float nextFloat() { return random.nextFloat(); }
            @Override public double nextDouble() { return random.nextDouble(); }
            @Override public void setSeed(long seed) { random.setSeed(seed); }
        };
    }
}
