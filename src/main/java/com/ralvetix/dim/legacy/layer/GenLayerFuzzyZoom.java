/*
 * Doubles the resolution of its parent like GenLayerZoom, except that a cell between four parent
 * cells takes one of them at random, which leaves ragged edges.
 */
package com.ralvetix.dim.legacy.layer;

public class GenLayerFuzzyZoom extends GenLayerZoom {

    public GenLayerFuzzyZoom(long salt, GenLayer parent) {
        super(salt, parent);
    }

    @Override
    protected int pick(int cx, int cz, int fx, int fz, int a, int b, int c, int d) {
        if (fx == 1 && fz == 1) {
            return choose(cx, cz, 2, a, b, c, d);
        }
        return super.pick(cx, cz, fx, fz, a, b, c, d);
    }
}
