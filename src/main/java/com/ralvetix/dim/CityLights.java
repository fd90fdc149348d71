/*
 * The lights of the home world's cities, seen on its night side from orbit and from other bodies.
 * They would be drawn by the client's sky, which the tree does not hold.
 */
package com.ralvetix.dim;

public final class CityLights {

    private CityLights() {}

    /** Installs the city-lights hooks. Least behaviour: the sky that draws them is not there yet, so there is nothing to hook. */
    public static void register() {
    }
}
