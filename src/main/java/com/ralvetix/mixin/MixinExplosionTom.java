/*
 * Gives ExplosionTom the lava reach that MixinExplosionTomCraterWork asks of the crater's
 * explosion: which columns lie inside the crater, their floors, and where lava may lie. Least
 * behaviour: the tree does not name the reach, so lava fills the inner half of the radius.
 */
package com.ralvetix.mixin;

import com.selnera.explosion.ExplosionTom;
import com.ralvetix.explosion.TomLavaReach;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ExplosionTom.class)
public abstract class MixinExplosionTom implements TomLavaReach {

    @Shadow @Final public int radius;

    @Shadow
    private double distance(int x, int z) {
        throw new AssertionError();
    }

    @Shadow
    public abstract int floor(int x, int z);

    @Override
    public boolean ralvetix$floods(int x, int z) {
        return distance(x, z) <= radius / 2.0;
    }

    @Override
    public boolean ralvetix$inside(int x, int z) {
        return distance(x, z) <= radius;
    }

    @Override
    public int ralvetix$floor(int x, int z) {
        return floor(x, z);
    }
}
