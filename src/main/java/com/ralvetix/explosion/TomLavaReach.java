/*
 * How far the lava of a Tom impact crater reaches: MixinExplosionTom gives ExplosionTom the answer
 * for its crater, and MixinExplosionTomCraterWork keeps lava and halo walls within it.
 */
package com.ralvetix.explosion;

public interface TomLavaReach {

    /** Whether lava may be written in column x, z. */
    boolean ralvetix$floods(int x, int z);

    /** Whether column x, z lies inside the crater. */
    boolean ralvetix$inside(int x, int z);

    /** The column's own floor height. */
    int ralvetix$floor(int x, int z);
}
