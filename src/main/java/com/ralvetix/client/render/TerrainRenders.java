/*
 * Client render registrations for the terrain blocks, called from SpaceClient. Nothing in the tree
 * names a renderer or visual of this group, so its one method registers nothing (least behaviour).
 */
package com.ralvetix.client.render;

public final class TerrainRenders {

    private TerrainRenders() {}

    /** Least behaviour: binds no Flywheel visual. */
    public static void registerVisualizers() {
    }
}
