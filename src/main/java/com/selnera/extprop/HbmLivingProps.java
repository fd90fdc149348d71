/*
 * Per-entity values the core tracks on living entities, kept for as long as the entity object
 * lives: for now the digamma level (0 when never set).
 */
package com.selnera.extprop;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public final class HbmLivingProps {

    private static final Map<LivingEntity, HbmLivingProps> DATA = new WeakHashMap<>();

    private double digamma;

    private HbmLivingProps() {}

    private static HbmLivingProps getData(LivingEntity entity) {
        synchronized (DATA) {
            return DATA.computeIfAbsent(entity, e -> new HbmLivingProps());
        }
    }

    public static double getDigamma(LivingEntity entity) {
        return getData(entity).digamma;
    }

    public static void setDigamma(LivingEntity entity, double digamma) {
        getData(entity).digamma = digamma;
    }
}
