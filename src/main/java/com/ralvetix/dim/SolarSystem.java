/*
 * The solar system the mod's dimensions belong to. Body lists its places: the orbit around the
 * home world, the home world Kerbin, and the moons and planets one can travel to.
 */
package com.ralvetix.dim;

import java.util.Locale;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class SolarSystem {

    private SolarSystem() {}

    public enum Body {
        ORBIT, KERBIN, MUN, MINMUS, DUNA, MOHO, DRES, EVE, IKE, LAYTHE, TEKTO;

        /** The body's name in lower case, as it appears in ids: "kerbin", "mun"... */
        public final String name = name().toLowerCase(Locale.ROOT);

        /** The celestial body this place is, or null for the orbit, which is no body. */
        public @Nullable CelestialBody getBody() {
            return CelestialBody.of(this);
        }

        /** The place's dimension: the home world is the overworld, every other place has its own. */
        public ResourceKey<Level> getDimension() {
            return switch (this) {
                case ORBIT -> SpaceDimensions.ORBIT;
                case KERBIN -> Level.OVERWORLD;
                case MUN -> SpaceDimensions.MUN;
                case MINMUS -> SpaceDimensions.MINMUS;
                case DUNA -> SpaceDimensions.DUNA;
                case MOHO -> SpaceDimensions.MOHO;
                case DRES -> SpaceDimensions.DRES;
                case EVE -> SpaceDimensions.EVE;
                case IKE -> SpaceDimensions.IKE;
                case LAYTHE -> SpaceDimensions.LAYTHE;
                case TEKTO -> SpaceDimensions.TEKTO;
            };
        }
    }
}
