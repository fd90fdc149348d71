/*
 * Backport of the newer game's neighbour-update orientation, the direction an update came from.
 * The game line here sends no orientation with its neighbour updates, so callers pass null.
 */
package com.selnera.backport;

public final class Orientation {

    private Orientation() {}
}
