/*
 * The newer game's blend function: source and destination factors for colour and alpha.
 */
package com.selnera.backport.client.rendertype;

public record BlendFunction(BlendFactor srcColor, BlendFactor dstColor, BlendFactor srcAlpha, BlendFactor dstAlpha) {

    /** Additive over the destination: source scaled by its alpha plus the destination. */
    public static final BlendFunction OVERLAY = new BlendFunction(BlendFactor.SRC_ALPHA, BlendFactor.ONE);
    /** Adds the source scaled by its alpha, keeping the destination alpha. */
    public static final BlendFunction LIGHTNING = new BlendFunction(BlendFactor.SRC_ALPHA, BlendFactor.ONE);

    /** The same factors for colour and alpha. */
    public BlendFunction(BlendFactor src, BlendFactor dst) {
        this(src, dst, src, dst);
    }
}
