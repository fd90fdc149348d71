/*
 * The celestial bodies as the running game sees them. So far it answers two questions: whether a
 * level is the orbital dimension, where the space stations are, and the gravity an entity feels.
 */
package com.ralvetix.dim;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class CelestialBody {

    /** The id of the orbital dimension: the mod's namespace and the orbit body's name. */
    private static final ResourceLocation ORBIT = ResourceLocation.fromNamespaceAndPath("ralvetix", SolarSystem.Body.ORBIT.name);

    /** Whether the level is the orbital dimension. */
    public static boolean inOrbit(Level level) {
        return level != null && level.dimension().location().equals(ORBIT);
    }

    /**
     * The gravity factor where the entity is: 1 is normal, 0 none. Least behaviour until the body
     * model exists: every level counts as no body's, which has normal gravity.
     */
    public static float getGravity(LivingEntity entity) {
        return 1.0F;
    }
}
