/* A feature placed through the decoration world around x, y, z; it tells whether it placed anything. */
package com.ralvetix.dim.legacy.feature;

import com.ralvetix.dim.legacy.LegacyDecorWorld;

import java.util.Random;

public interface LegacyFeature {

    boolean generate(LegacyDecorWorld world, Random rand, int x, int y, int z);
}
