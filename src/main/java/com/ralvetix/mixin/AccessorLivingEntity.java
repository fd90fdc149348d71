/*
 * Reads a living entity's jump key state, which the game keeps private. Until mixins are applied
 * the stand-in living entity implements it itself; a later issue makes it a mixin accessor.
 */
package com.ralvetix.mixin;

public interface AccessorLivingEntity {

    /** Whether the entity is trying to jump (the player holds the jump key). */
    boolean ralvetix$isJumping();
}
