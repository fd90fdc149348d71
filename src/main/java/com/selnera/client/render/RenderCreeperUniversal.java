/*
 * Draws creeper-shaped mobs with the creeper model, skinned with the given texture and scaled by
 * the given factor, so one renderer serves every creeper kind.
 */
package com.selnera.client.render;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class RenderCreeperUniversal<T extends LivingEntity> extends EntityRenderer<T> {

    private final ResourceLocation texture;
    private final float scale;

    public RenderCreeperUniversal(EntityRendererProvider.Context context, ResourceLocation texture, float scale) {
        super(context);
        this.texture = texture;
        this.scale = scale;
    }
}
