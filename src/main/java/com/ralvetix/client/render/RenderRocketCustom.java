/*
 * The entity renderer of the rideable rocket. Only its registration is in the tree, so it is made
 * from the renderer context and adds nothing (least behaviour).
 */
package com.ralvetix.client.render;

import com.ralvetix.entity.missile.EntityRideableRocket;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderRocketCustom extends EntityRenderer<EntityRideableRocket> {

    public RenderRocketCustom(EntityRendererProvider.Context context) {
        super(context);
    }
}
