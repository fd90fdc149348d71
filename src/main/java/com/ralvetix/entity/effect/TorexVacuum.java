/*
 * Which dimensions a blast's fireball burns in without air: orbit, and the bodies whose
 * atmosphere is missing or thinner than 0.01 atmospheres.
 */
package com.ralvetix.entity.effect;

import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.trait.CBT_Atmosphere;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class TorexVacuum {

    private TorexVacuum() {}

    public static boolean airless(ResourceKey<Level> dimension) {
        if (dimension.equals(SpaceDimensions.ORBIT)) return true;
        for (CelestialBody body : CelestialBody.getAllBodies()) {
            if (!dimension.equals(body.dimension)) continue;
            CBT_Atmosphere air = body.getTrait(CBT_Atmosphere.class);
            return air == null || air.getPressure() <= 0.01;
        }
        return false;
    }
}
