/*
 * Draws the moon cow.
 */
package com.ralvetix.client.render.mob;

import com.ralvetix.entity.mob.EntityMoonCow;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Overrides nothing, so the moon cow is drawn only as the base entity renderer draws it.
 */
public class RenderMoonCow extends EntityRenderer<EntityMoonCow> {

    /**
     * Passes the provider's context straight to the base renderer and keeps no state of its own.
     */
    public RenderMoonCow(EntityRendererProvider.Context context) {
        super(context);
    }
}
