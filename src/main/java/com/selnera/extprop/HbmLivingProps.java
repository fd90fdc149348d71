/*
 * Per-entity values the core tracks on living entities, kept for as long as the entity object
 * lives: the digamma level, the radiation received, its buffered rate, the environmental radiation
 * and the banked neutron contamination (0 when never set).
 */
package com.selnera.extprop;

import java.util.Map;
import java.util.WeakHashMap;

import com.selnera.api.environment.Environment;
import com.selnera.handler.radiation.RadiationSystemNT;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public final class HbmLivingProps {

    private static final Map<LivingEntity, HbmLivingProps> DATA = new WeakHashMap<>();

    private double digamma;
    /** Banked neutron contamination, released over time as radiation (NeutronExposureSpace). */
    public double neutron;
    /** Radiation received by the body. */
    public double radiation;
    /** The environment radiation the body took in over the last whole second (moved here by tick). */
    public double radBuf;
    private double radEnv;

    private HbmLivingProps() {}

    public static HbmLivingProps getData(LivingEntity entity) {
        synchronized (DATA) {
            return DATA.computeIfAbsent(entity, e -> new HbmLivingProps());
        }
    }

    /** The entity's values, or null when none were ever stored. */
    public static HbmLivingProps peek(LivingEntity entity) {
        synchronized (DATA) {
            return DATA.get(entity);
        }
    }

    /** Each server tick, a twentieth of the chunk's radiation under the sky adds to radEnv; each second, radEnv becomes radBuf and starts afresh. */
    public static void tick(LivingEntity entity) {
        HbmLivingProps props = getData(entity);
        if (entity.level() instanceof ServerLevel level)
            props.radEnv += Environment.skyRadiation(level, entity.blockPosition(), RadiationSystemNT.getRadiation(level, entity.blockPosition())) / 20;
        if (entity.tickCount % 20 != 0) return;
        props.radBuf = props.radEnv;
        props.radEnv = 0;
    }

    public static double getRadBuf(LivingEntity entity) { return getData(entity).radBuf; }

    public static double getNeutron(LivingEntity entity) { return getData(entity).neutron; }

    public static void setNeutron(LivingEntity entity, double neutron) { getData(entity).neutron = neutron; }

    /** The environmental radiation level around the entity. */
    public static double getRadEnv(LivingEntity entity) { return getData(entity).radEnv; }

    public static void setRadEnv(LivingEntity entity, double radEnv) { getData(entity).radEnv = radEnv; }

    public static double getDigamma(LivingEntity entity) {
        return getData(entity).digamma;
    }

    public static void setDigamma(LivingEntity entity, double digamma) {
        getData(entity).digamma = digamma;
    }
}
