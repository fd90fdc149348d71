/*
 * Packed ARGB colours in the newer game's shape.
 */
package com.selnera.backport;

public final class ARGB {

    private ARGB() {}

    /** Packs alpha, red, green and blue from 0-1 floats into one 0xAARRGGBB int. */
    public static int colorFromFloat(float alpha, float red, float green, float blue) {
        return channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
    }

    private static int channel(float value) {
        return Math.round(Math.max(0.0F, Math.min(1.0F, value)) * 255.0F);
    }
}
