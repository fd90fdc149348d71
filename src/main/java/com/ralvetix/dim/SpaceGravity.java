/*
 * Corrects each living entity's vertical motion on planets whose gravity factor differs from
 * normal, and shrinks the fall distance that feeds fall damage. onLivingUpdate works on the motion
 * left by the vanilla tick: it reverses vanilla's pull and drag, then applies the body's own pull.
 * scaleFall is independent and only reads the gravity factor. Both read the factor through
 * CelestialBody.getGravity.
 */
package com.ralvetix.dim;

import com.ralvetix.mixin.AccessorLivingEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Applies the {@link CelestialBody} gravity factor to living entities' vertical
 * motion and fall distance.
 */
public final class SpaceGravity {

    private SpaceGravity() {
    }

    /**
     * Adjusts the living entity's vertical motion from the local gravity factor.
     * Zero gravity undoes vanilla gravity and lets players drift with sneak and
     * jump; otherwise, outside water and after the first 20 ticks, gravity below
     * 1.5 replaces vanilla gravity, and gravity above 1.7 does so while falling.
     */
    public static void onLivingUpdate(LivingEntity entity) {
        // Flying players and always-floating mobs keep vanilla motion untouched.
        if (entity instanceof Player player && player.getAbilities().flying) return;
        if (flies(entity)) return;

        float gravity = CelestialBody.getGravity(entity);
        Vec3 motion = entity.getDeltaMovement();
        double motionY = motion.y;

        if (gravity == 0.0F) {
            // Dividing by 0.98 and adding 0.08 reverses vanilla's step of subtracting 0.08 and
            // multiplying by 0.98. For example, a resting body's -0.0784 becomes 0 again.
            motionY /= 0.98F;
            motionY += 0.08F;
            if (entity instanceof Player player) {
                // Sneak and jump each add a 0.01 nudge per tick; the 0.91 damping below then stops
                // the drift from growing without limit.
                if (player.isShiftKeyDown()) motionY -= 0.01F;
                if (((AccessorLivingEntity) player).ralvetix$isJumping()) motionY += 0.01F;
            } else if (entity instanceof Chicken) {
                motionY = 0.0D;
            }
            motionY *= 0.91F;
        } else if (!entity.isInWater() && entity.tickCount > 20 && (gravity < 1.5F || gravity > 1.7F)) {
            // Gravity is clamped to 0.2, so weak bodies still pull down by at least 0.01 per tick.
            if (gravity < 0.2F) gravity = 0.2F;
            // Above 1.7 only falling motion is rescaled, so jumps keep vanilla strength. Chickens
            // skip the correction and keep vanilla motion.
            if ((gravity < 1.5F || motionY < 0.0D) && !(entity instanceof Chicken)) {
                motionY /= 0.98F;
                motionY += 0.08F;
                // Worked example at gravity 0.5 from rest: -0.0784 undoes to 0, minus 0.025 is
                // -0.025, and times 0.98 gives -0.0245.
                motionY -= gravity / 20.0F;
                motionY *= 0.98F;
            } else {
                return;
            }
        } else {
            return;
        }

        entity.setDeltaMovement(motion.x, motionY, motion.z);
    }

    /** Things that float regardless of the local gravity field. */
    private static boolean flies(LivingEntity entity) {
        return entity.isNoGravity()
                || entity instanceof Ghast
                || entity instanceof Allay
                || entity instanceof Phantom;
    }

    /**
     * Scales the fall distance carried into fall damage: none below gravity 0.3,
     * reduced below 1.5, unchanged otherwise.
     */
    public static double scaleFall(LivingEntity entity, double distance) {
        float gravity = CelestialBody.getGravity(entity);
        // At gravity 1.0 a 10-block fall counts as 10 × 1.0 / 1.6 = 6.25. Just below 1.5 the
        // factor is about 0.94, and from 1.5 up it is 1.
        if (gravity < 0.3F) return 0.0D;
        if (gravity < 1.5F) return distance * (gravity / 1.6F);
        return distance;
    }
}
