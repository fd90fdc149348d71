/*
 * Registers four space mob effects through the shared registrar. RUN kills and detonates its
 * target near the end of its duration, NITAN kills a player whose nitan count sits at a threshold,
 * FLASHBANG has no tick behaviour here, and SLIPPERY pushes the entity upward every tick. Each
 * effect with tick logic overrides the tick gate and returns true from its tick so the effect
 * stays active.
 */
package com.ralvetix.potion;

import com.selnera.backport.compat.MobEffectCompat;
import com.selnera.explosion.vanillant.ExplosionVNT;
import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.RegistryHandle;
import com.selnera.sound.EntitySounds;
import com.selnera.sound.ModSounds;
import com.ralvetix.extprop.SpacePlayerProps;
import com.ralvetix.lib.ModDamageTypesSpace;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** The space addon's mob effects. */
public final class HbmPotionSpace {

    public static final RegistryHandle<MobEffect> RUN = NeoForgeRegistrar.registerMobEffect("ralvetix:run", RunEffect::new);
    public static final RegistryHandle<MobEffect> NITAN = NeoForgeRegistrar.registerMobEffect("ralvetix:nitan", NitanEffect::new);
    /**
     * Built from the plain base class, so nothing in this file runs on its ticks.
     */
    public static final RegistryHandle<MobEffect> FLASHBANG = NeoForgeRegistrar.registerMobEffect("ralvetix:flashbang",
            () -> new SpaceMobEffect(MobEffectCategory.NEUTRAL, 0xD0D0D0));
    public static final RegistryHandle<MobEffect> SLIPPERY = NeoForgeRegistrar.registerMobEffect("ralvetix:slippery", SlipperyEffect::new);

    private HbmPotionSpace() {
    }

    /**
     * Shared base for all four effects; it adds nothing to MobEffectCompat except keeping
     * construction inside this holder.
     */
    private static class SpaceMobEffect extends MobEffectCompat {

        private SpaceMobEffect(MobEffectCategory category, int color) {
            super(category, color);
        }
    }

    private static final class RunEffect extends SpaceMobEffect {

        /** Explosion strength. */
        private static final float BLAST = 12.0F;

        private RunEffect() {
            super(MobEffectCategory.HARMFUL, 0x111111);
        }

        @Override public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            // Kill the entity first, then detonate.
            entity.hurt(level.damageSources().source(ModDamageTypesSpace.RUN), 1000.0F);
            // hurt can be reduced or refused, for example by invulnerability, so health is forced
            // to zero as well to guarantee the death.
            entity.setHealth(0.0F);
            new ExplosionVNT(level, entity.getX(), entity.getY(), entity.getZ(), BLAST).makeAmat().explode();
            EntitySounds.play(entity, entity.getX(), entity.getY(), entity.getZ(),
                    ModSounds.GUN_MINI_NUKE_EXPLOSION.get(), SoundSource.PLAYERS, 100.0F, 1.0F);
            // Non-player entities are removed outright.
            if (!(entity instanceof Player)) {
                entity.discard();
            }
            return true;
        }

        /** Ticks only during the last ten ticks of the effect. */
        public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
            // The duration is the remaining tick count, so a 200-tick effect first fires when 10
            // ticks are left. The entity dies on that first application.
            return duration <= 10;
        }
    }

    private static final class NitanEffect extends SpaceMobEffect {

        /** Nitan count at which the player dies. */
        private static final int FATAL_COUNT = 3;

        private NitanEffect() {
            super(MobEffectCategory.BENEFICIAL, 0x800080);
        }

        @Override public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            if (entity instanceof Player player
                    && SpacePlayerProps.getNitanCount(player) == FATAL_COUNT) {
                // Applied on every tick for as long as the count matches, so the damage repeats
                // until it lands.
                entity.hurt(level.damageSources().source(ModDamageTypesSpace.NITAN), 1000.0F);
            }
            return true;
        }

        public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
            return true;
        }
    }

    /** Gives the entity a small upward push every tick. */
    private static final class SlipperyEffect extends SpaceMobEffect {

        private SlipperyEffect() {
            super(MobEffectCategory.BENEFICIAL, 0xD0D0D0);
        }

        @Override public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            // Adds 0.026 to vertical velocity each tick, and the amplifier is ignored, so every
            // level pushes equally.
            entity.setDeltaMovement(entity.getDeltaMovement().add(0.0, 0.026, 0.0));
            return true;
        }

        public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
            return true;
        }
    }
}
