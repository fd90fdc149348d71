/*
 * One decoration pass run on each generated chunk of a celestial dimension, given the chunk's
 * indices; implementations multiply them by 16 for the chunk's lowest block corner.
 */
package com.ralvetix.dim.legacy;

import java.util.Random;

@FunctionalInterface
public interface LegacyWorldGenerator {

    void generate(Random rand, int chunkX, int chunkZ, LegacyDecorWorld world);
}
