/*
 * The entity renderer of the combat drop pod. Only its registration is in the tree, so it is made
 * from the renderer context and adds nothing (least behaviour).
 */
package com.ralvetix.client.render;

import com.ralvetix.entity.missile.EntityCombatDropPod;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderCombatDropPod extends EntityRenderer<EntityCombatDropPod> {

    public RenderCombatDropPod(EntityRendererProvider.Context context) {
        super(context);
    }
}
