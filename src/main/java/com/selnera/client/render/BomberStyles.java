/*
 * The looks a bomber plane can take, by style id: its mesh, texture, scale and yaw. The mesh comes
 * as a supplier that is only asked when the style is first drawn.
 */
package com.selnera.client.render;

import com.selnera.render.loader.HFRWavefrontObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class BomberStyles {

    /** One style: the mesh (not loaded yet), its texture, its scale and its yaw in degrees. */
    public record Style(Supplier<HFRWavefrontObject> mesh, ResourceLocation texture, float scale, float yaw) {}

    private static final Map<Integer, Style> STYLES = new HashMap<>();

    private BomberStyles() {}

    /** Stores the style under id, replacing an earlier one; the mesh supplier is not called. */
    public static void register(int id, Supplier<HFRWavefrontObject> mesh, ResourceLocation texture, float scale, float yaw) {
        STYLES.put(id, new Style(mesh, texture, scale, yaw));
    }
}
