/*
 * Shared astronomy values: TIME_MULTIPLIER is how many times faster than normal celestial time
 * runs (1 = normal speed).
 */
package com.ralvetix.util;

public final class AstronomyUtil {

    public static long TIME_MULTIPLIER = 1L;

    private AstronomyUtil() {}
}
