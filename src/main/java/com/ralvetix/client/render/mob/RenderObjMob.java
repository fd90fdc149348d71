/*
 * Draws a space mob on the vanilla path: its rig's OBJ mesh, each group posed by the rig and
 * textured with its sheet or the entity's skin.
 */
package com.ralvetix.client.render.mob;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;

public class RenderObjMob<T extends LivingEntity> extends EntityRenderer<T> {

    private final ObjMobRig<T> rig;

    public RenderObjMob(EntityRendererProvider.Context context, ObjMobRig<T> rig) {
        super(context);
        this.rig = rig;
    }
}
