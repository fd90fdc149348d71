/* Stand-in for the game's math helpers the project calls. */
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static final float PI = (float) Math.PI;

    /**
     * Exact Math.sin, unlike the game, which reads sine from a table.
     */
    public static float sin(float value) { return (float) Math.sin(value); }

    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }

    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }

    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }

    public static final float DEG_TO_RAD = PI / 180.0F;

    public static float sqrt(float value) { return (float) Math.sqrt(value); }

    /** Eases between two angles in degrees the short way round. */
    public static float rotLerp(float delta, float start, float end) {
        float diff = (end - start) % 360.0F;
        if (diff >= 180.0F) diff -= 360.0F;
        if (diff < -180.0F) diff += 360.0F;
        return start + delta * diff;
    }
}
