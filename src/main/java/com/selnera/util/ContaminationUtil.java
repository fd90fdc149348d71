/*
 * Hands hazard doses to living entities: contaminate adds a radiation dose to the body, scaled by
 * the entity's protection unless the contamination type bypasses it.
 */
package com.selnera.util;

import com.selnera.extprop.HbmLivingProps;

import net.minecraft.world.entity.LivingEntity;

public final class ContaminationUtil {

    public enum HazardType { RADIATION, NEUTRON }

    /** Which protection a dose is checked against. */
    public enum ContaminationType { FARADAY, HAZMAT, HAZMAT2, DIGAMMA, DIGAMMA2, CREATIVE, RAD_BYPASS, NONE }

    private ContaminationUtil() {}

    // Least behaviour: no armour resistance values exist in the tree yet, so the dose passes whole.
    public static float calculateRadiationMod(LivingEntity entity) {
        return 1.0F;
    }

    // Least behaviour: no entity kind is marked immune in the tree yet.
    public static boolean isRadImmune(LivingEntity entity) {
        return false;
    }

    /**
     * Adds a RADIATION dose to the entity's banked radiation (scaled by calculateRadiationMod unless
     * RAD_BYPASS); other hazard types are handled by their own systems and return false here.
     */
    public static boolean contaminate(LivingEntity entity, HazardType hazard, ContaminationType type, double amount) {
        if (hazard != HazardType.RADIATION || isRadImmune(entity)) return false;
        double rad = amount * (type == ContaminationType.RAD_BYPASS ? 1.0 : calculateRadiationMod(entity));
        HbmLivingProps.getData(entity).radiation += rad;
        return true;
    }
}
