/*
 * Answers the core's questions about the world a machine or entity is in. One provider is
 * installed through Environment; without one, the core assumes the overworld's answers, which are
 * the defaults here.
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

public interface EnvironmentProvider {

    /** Whether there is air for combustion or breathing at pos; range is how much a sealed supply is drawn on. */
    boolean breatheAir(ServerLevel world, BlockPos pos, int range);

    /** Whether the entity can breathe where it is; DEFAULT leaves it to the game. */
    default TriState canBreathe(LivingEntity entity) { return TriState.DEFAULT; }

    /** Per-tick environment effects on a living entity. */
    default void tickLiving(LivingEntity entity) {}

    /** A block in the world changed from oldState to newState. */
    default void blockChanged(ServerLevel world, BlockPos pos, BlockState oldState, BlockState newState) {}

    /** Whether the level is a vacuum. */
    default boolean vacuum(Level world) { return false; }

    /** Whether something placed at pos boils away (isLiquid: it is a liquid). */
    default boolean evaporates(ServerLevel world, BlockPos pos, boolean isLiquid) { return false; }

    /** Whether there is any air at pos. */
    default boolean hasAir(ServerLevel world, BlockPos pos) { return true; }

    /** A compressor at pos takes amount of air in; false when there is none to take. */
    default boolean compressAir(ServerLevel world, BlockPos pos, int amount) { return true; }

    /** A machine lets mB of the gas out into the air. */
    default void releaseGas(ServerLevel world, Fluid fluid, double mB) {}

    /** The fluid of the level's water table, or null when it has none. */
    default @Nullable Fluid groundwater(ServerLevel world) { return net.minecraft.world.level.material.Fluids.WATER; }

    /** The heat a sun-powered machine at pos gets from heat. */
    default int sunHeat(ServerLevel world, BlockPos pos, int heat) { return heat; }

    /** The radiation at pos, given the radiation the chunk holds. */
    default double skyRadiation(ServerLevel world, BlockPos pos, double bankRadiation) { return bankRadiation; }

    /** The gravity on the entity, the game's own 1.6 by default. */
    default float gravity(LivingEntity entity) { return 1.6F; }

    /** Whether the level is in orbit. */
    default boolean orbital(Level world) { return false; }

    /** Bone meal was used at pos; true when the environment handled it. */
    default boolean fertilize(ServerLevel world, BlockPos pos) { return false; }

    /** A chemical fluid hit the block at pos. */
    default void chemicalImpact(ServerLevel world, BlockPos pos, Fluid fluid) {}

    /** Whether the sun is eclipsed; DEFAULT leaves it to the game. */
    default TriState eclipse(Level world) { return TriState.DEFAULT; }

    /** The air pressure particles move in, 1 at home. */
    default double particlePressure(Level world) { return 1.0; }

    /** Whether meteors strike the level. */
    default boolean meteorStrikes(ServerLevel world) { return true; }

    /** Why deliveries cannot come to the level, or null when they can. */
    default @Nullable Component deliveryRefusal(ServerLevel world) { return null; }
}
