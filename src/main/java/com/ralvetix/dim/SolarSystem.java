/*
 * The solar system the mod's dimensions belong to. Body lists its places: the orbit around the
 * home world, the home world Kerbin, and the moons and planets one can travel to.
 */
package com.ralvetix.dim;

import java.util.Locale;

public final class SolarSystem {

    private SolarSystem() {}

    public enum Body {
        ORBIT, KERBIN, MUN, MINMUS, DUNA, MOHO, DRES, EVE, IKE, LAYTHE, TEKTO;

        /** The body's name in lower case, as it appears in ids: "kerbin", "mun"... */
        public final String name = name().toLowerCase(Locale.ROOT);
    }
}
