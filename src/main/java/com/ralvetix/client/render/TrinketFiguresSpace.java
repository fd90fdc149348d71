/*
 * Registers the client renders of the trinket figures, called once from SpaceClient.init. Nothing
 * in the tree names a figure or how it is drawn, so register adds nothing (least behaviour).
 */
package com.ralvetix.client.render;

public final class TrinketFiguresSpace {

    private TrinketFiguresSpace() {}

    /** Least behaviour: registers no figure. */
    public static void register() {
    }
}
