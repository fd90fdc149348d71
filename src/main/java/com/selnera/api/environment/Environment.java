/*
 * The core's façade over the installed EnvironmentProvider. Without an installed provider, every
 * level has air and every other answer is the provider interface's overworld default.
 */
package com.selnera.api.environment;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.util.TriState;

import org.jspecify.annotations.Nullable;

/**
 * A static façade that forwards each core question unchanged to one EnvironmentProvider held in a
 * field. install swaps that field, so callers keep using the static methods and get whichever
 * provider was installed last. Nothing is cached: each call reads the field anew, so answers
 * change as soon as a new provider is installed.
 */
public final class Environment {

    /**
     * This lambda implements only breatheAir, answering true for any position and range. Every
     * other method falls through to the interface defaults, such as gravity 1.6, groundwater as
     * water, meteors striking and no delivery refusal.
     */
    private static EnvironmentProvider provider = (world, pos, range) -> true;

    private Environment() {}

    /**
     * Replaces rather than adds, so a second install discards the first provider. A null argument
     * would make every later call throw NullPointerException.
     */
    public static void install(EnvironmentProvider installed) {
        provider = installed;
    }

    public static boolean breatheAir(ServerLevel world, BlockPos pos, int range) {
        return provider.breatheAir(world, pos, range);
    }

    /**
     * Without an installed provider this returns DEFAULT. The onBreathe hook in LivingHooks acts
     * only on FALSE, so it then leaves breathing to the game.
     */
    public static TriState canBreathe(LivingEntity entity) { return provider.canBreathe(entity); }
    public static void tickLiving(LivingEntity entity) { provider.tickLiving(entity); }
    public static void blockChanged(ServerLevel world, BlockPos pos, BlockState oldState, BlockState newState) { provider.blockChanged(world, pos, oldState, newState); }
    public static boolean vacuum(Level world) { return provider.vacuum(world); }
    public static boolean evaporates(ServerLevel world, BlockPos pos, boolean isLiquid) { return provider.evaporates(world, pos, isLiquid); }
    public static boolean hasAir(ServerLevel world, BlockPos pos) { return provider.hasAir(world, pos); }
    public static boolean compressAir(ServerLevel world, BlockPos pos, int amount) { return provider.compressAir(world, pos, amount); }
    public static void releaseGas(ServerLevel world, Fluid fluid, double mB) { provider.releaseGas(world, fluid, mB); }
    public static @Nullable Fluid groundwater(ServerLevel world) { return provider.groundwater(world); }
    public static int sunHeat(ServerLevel world, BlockPos pos, int heat) { return provider.sunHeat(world, pos, heat); }
    public static double skyRadiation(ServerLevel world, BlockPos pos, double bank) { return provider.skyRadiation(world, pos, bank); }
    public static float gravity(LivingEntity entity) { return provider.gravity(entity); }
    public static boolean orbital(Level world) { return provider.orbital(world); }
    public static boolean fertilize(ServerLevel world, BlockPos pos) { return provider.fertilize(world, pos); }
    public static void chemicalImpact(ServerLevel world, BlockPos pos, Fluid fluid) { provider.chemicalImpact(world, pos, fluid); }
    public static TriState eclipse(Level world) { return provider.eclipse(world); }
    public static double particlePressure(Level world) { return provider.particlePressure(world); }
    public static boolean meteorStrikes(ServerLevel world) { return provider.meteorStrikes(world); }
    public static @Nullable Component deliveryRefusal(ServerLevel world) { return provider.deliveryRefusal(world); }
}
