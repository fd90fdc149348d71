/*
 * Makes a game render type from a name and a render setup.
 */
package com.selnera.backport.client.rendertype;

import net.minecraft.client.renderer.RenderType;

public final class RenderTypeFactory {

    private RenderTypeFactory() {}

    public static RenderType create(String name, RenderSetup setup) {
        return new RenderType(name, setup);
    }
}
