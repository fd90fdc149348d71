/*
 * Duna's own decoration pass, run on each decorated Duna chunk beside the shared celestial ores.
 * Least behaviour: nothing in the tree says what Duna adds of its own, so it places nothing.
 */
package com.ralvetix.dim.duna;

import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.LegacyWorldGenerator;

import java.util.Random;

public class WorldGeneratorDuna implements LegacyWorldGenerator {

    @Override
    public void generate(Random rand, int chunkX, int chunkZ, LegacyDecorWorld world) {
    }
}
