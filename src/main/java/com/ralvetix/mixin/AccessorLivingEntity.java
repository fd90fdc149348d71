/*
 * Reads a living entity's jump key state, which the game keeps private: an accessor mixin on
 * LivingEntity's jumping field (named in ralvetix.mixins.json).
 */
package com.ralvetix.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface AccessorLivingEntity {

    /** Whether the entity is trying to jump (the player holds the jump key). */
    @Accessor("jumping")
    boolean ralvetix$isJumping();
}
