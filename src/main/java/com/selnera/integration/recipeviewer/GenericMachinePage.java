/*
 * Slot positions shared by machine pages: inputs in a grid of up to three columns ending left of
 * the arrow at x 48, outputs in one starting right of it at x 102, both centred on y 24.
 */
package com.selnera.integration.recipeviewer;

public final class GenericMachinePage {

    private GenericMachinePage() {}

    public static int[][] universalInputPositions(int count) {
        return grid(count, 48, -18);
    }

    public static int[][] outputPositions(int count) {
        return grid(count, 102, 18);
    }

    /** Slot i sits in column i % 3 from x0 going by dx, rows of 18 centred on y 24. */
    private static int[][] grid(int count, int x0, int dx) {
        int rows = (count + 2) / 3;
        int[][] out = new int[count][];
        for (int i = 0; i < count; i++) {
            out[i] = new int[] {x0 + (i % 3) * dx, 24 - (rows - 1) * 9 + (i / 3) * 18};
        }
        return out;
    }
}
