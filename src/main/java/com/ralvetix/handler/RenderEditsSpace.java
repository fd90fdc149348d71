/*
 * Installs two client render hooks under the "ralvetix" key. One returns an extra pitch for any
 * rider of a rideable rocket. The other makes the heavy boots also render on the inner armour
 * layer.
 */
package com.ralvetix.handler;

import com.selnera.render.util.InnerArmorModel;
import com.selnera.render.util.RiderTilt;
import com.ralvetix.entity.missile.EntityRideableRocket;
import com.ralvetix.items.armor.ArmorModsSpace;

import net.minecraft.util.Mth;

/**
 * ralvetix's render hooks: the rider tilt for rideable rockets and the inner
 * armor layer for the heavy boots.
 */
public final class RenderEditsSpace {

    private RenderEditsSpace() {}

    public static void install() {
        // The tilt is the negated pitch, interpolated from last tick. With partialTick 0.5, xRotO
        // 10 and xRot 20, it gives -15. Any other vehicle gives 0.
        RiderTilt.POINT.install("ralvetix", (vehicle, partialTick) ->
                vehicle instanceof EntityRideableRocket rocket
                        ? -Mth.lerp(partialTick, rocket.xRotO, rocket.getXRot())
                        : 0f);
        // the heavy boots also render on the inner armor layer
        InnerArmorModel.POINT.install("ralvetix",
                stack -> stack.is(ArmorModsSpace.HEAVY_BOOTS.get()));
    }
}
