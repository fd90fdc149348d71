/*
 * Where something points in the solar system: a body (null for none) and whether the place is
 * that body's orbit rather than its surface.
 */
package com.ralvetix.dim;

import org.jspecify.annotations.Nullable;

public record Target(@Nullable CelestialBody body, boolean inOrbit) {
}
