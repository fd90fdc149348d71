/*
 * Client render registrations for the rocketry machines, called from SpaceClient. Nothing in the
 * tree names a renderer or visual of this group, so each method registers nothing (least
 * behaviour).
 */
package com.ralvetix.client.render;

import com.selnera.client.ClientRegistry;

public final class RocketryRenders {

    private RocketryRenders() {}

    /** Least behaviour: binds no Flywheel visual. */
    public static void registerVisualizers() {
    }

    /** Least behaviour: registers no block-entity renderer. */
    public static void registerBlockEntityRenderers(ClientRegistry.BlockEntityRendererRegistrar reg) {
    }
}
