/* Stand-in for the game's math helpers: clamping a value into a range. */
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static final float PI = (float) Math.PI;

    public static float sin(float value) { return (float) Math.sin(value); }

    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }

    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
}
