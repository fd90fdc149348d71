/*
 * A configurable explosion at a point of a level with a given strength. makeAmat marks it as an
 * antimatter blast; explode sets it off through the level's own explosion, breaking blocks.
 */
package com.selnera.explosion.vanillant;

import com.selnera.explosion.vanillant.standard.EntityProcessorCrossSmooth;
import com.selnera.explosion.vanillant.standard.ExplosionEffectWeapon;
import com.selnera.explosion.vanillant.standard.PlayerProcessorStandard;

import net.minecraft.world.level.Level;

public class ExplosionVNT {

    private final Level level;
    private final double x;
    private final double y;
    private final double z;
    private final float size;
    /** Least behaviour: nothing says how an antimatter blast differs, so explode treats it alike. */
    private boolean amat;

    public ExplosionVNT(Level level, double x, double y, double z, float size) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
    }

    /** Makes this an antimatter blast; returns this. */
    public ExplosionVNT makeAmat() {
        this.amat = true;
        return this;
    }

    /** Least behaviour: the processors and effect are kept with the blast; the level's explosion treats entities alike whatever they say. */
    private EntityProcessorCrossSmooth entityProcessor;
    private PlayerProcessorStandard playerProcessor;
    private ExplosionEffectWeapon sfx;

    /** Sets what the blast does to entities; returns this. */
    public ExplosionVNT setEntityProcessor(EntityProcessorCrossSmooth processor) {
        this.entityProcessor = processor;
        return this;
    }

    /** Sets what the blast does to players; returns this. */
    public ExplosionVNT setPlayerProcessor(PlayerProcessorStandard processor) {
        this.playerProcessor = processor;
        return this;
    }

    /** Sets the blast's sound and particle effect; returns this. */
    public ExplosionVNT setSFX(ExplosionEffectWeapon sfx) {
        this.sfx = sfx;
        return this;
    }

    /** Sets the explosion off on the server; on the client nothing happens. */
    public void explode() {
        if (level.isClientSide()) return;
        level.explode(null, x, y, z, size, Level.ExplosionInteraction.BLOCK);
    }
}
