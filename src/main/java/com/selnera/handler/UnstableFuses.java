/*
 * Fuses of unstable items, which go off at a game-time deadline.
 */
package com.selnera.handler;

import com.selnera.backport.ItemStackTemplate;

public final class UnstableFuses {

    private UnstableFuses() {}

    /** The item's fuse deadline; no core item carries a fuse yet, so this is always Long.MAX_VALUE (none). */
    public static long deadline(ItemStackTemplate item) {
        return Long.MAX_VALUE;
    }
}
