/* Stand-in for the game's math helpers: clamping a value into a range. */
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
}
