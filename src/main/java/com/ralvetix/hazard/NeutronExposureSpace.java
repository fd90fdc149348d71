/*
 * Tracks neutron exposure in two stores: an activation data component on item stacks, and a banked
 * neutron value in each entity's HbmLivingProps. radiate finds living entities around a source and
 * weakens the dose by the explosion resistance of the blocks in between and by squared distance.
 * It then hands the dose to irradiate, which banks it on the body through contaminate and adds it
 * to every inventory slot of a player through apply. tick later releases the bank as radiation and
 * shrinks it each call, and decon does the same at a steeper rate. radiate, irradiate, contaminate
 * and tick return early when enabled() is false.
 */
package com.ralvetix.hazard;

import com.selnera.data.RadiationData;
import com.selnera.extprop.HbmLivingProps;
import com.selnera.handler.ArmorUtil;
import com.selnera.hazard.HazardEntry;
import com.selnera.hazard.HazardRegistry;
import com.selnera.hazard.HazardSystem;
import com.selnera.hazard.transformer.IHazardTransformer;
import com.selnera.items.ModDataComponents;
import com.selnera.util.ChunkUtil;
import com.selnera.util.ContaminationUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Neutron exposure: activation stored on item stacks and neutron contamination banked in
 * HbmLivingProps#neutron, both released over time as radiation.
 */
public final class NeutronExposureSpace {

    /**
     * Single shared hazard type instance, registered under ralvetix:neutron by register.
     */
    public static final HazardTypeNeutronSpace NEUTRON = new HazardTypeNeutronSpace();

    private NeutronExposureSpace() {}

    /**
     * Registers the type and a transformer that the hazard system consults for stacks, so it
     * should run once during setup.
     */
    public static void register() {
        HazardRegistry.registerType(
                ResourceLocation.fromNamespaceAndPath("ralvetix", "neutron"), NEUTRON);

        // Activated stacks without their own radiation component report their activation as radiation.
        HazardSystem.addTransformer(new IHazardTransformer() {
            @Override
            public boolean readsLiveStorage() {
                return true;
            }

            @Override
            public boolean appliesTo(ItemStack stack) {
                // A stack that already carries HAZ_RADIATION keeps only its own value, and stacks
                // with zero or no activation are skipped.
                return NeutronExposureSpace.activation(stack) > 0 && !stack.has(ModDataComponents.HAZ_RADIATION.get());
            }

            @Override
            public void transform(ItemStack stack, List<HazardEntry> entries) {
                // The whole per-item activation becomes the radiation value, so a stack at 0.05
                // activation reports 0.05 radiation.
                entries.add(new HazardEntry(HazardRegistry.RADIATION, NeutronExposureSpace.activation(stack)));
            }
        });
    }

    /** Master toggle for the neutron activation system. */
    public static boolean enabled() {
        // Queried on every call rather than cached, so every gated method sees the current
        // setting.
        return RadiationData.NEUTRON_ACTIVATION.get();
    }

    public static float activation(ItemStack stack) {
        // Stacks without the component read as 0.0, which is what appliesTo tests against.
        return stack.getOrDefault(ModDataComponents.NEUTRON_ACTIVATION.get(), 0.0F);
    }

    /** Bank a radiation quantity as neutron activation on one stack (rad spread over the stack). */
    public static void apply(ItemStack stack, float rad) {
        // Empty stacks are skipped, which also keeps the per-item division below away from a zero
        // count.
        if (stack.isEmpty()) return;
        // The dose is split over the stack size, scaled by one tenth, then added to the stored
        // value; rad 5 on a stack of 10 adds 5 / 10 / 10 = 0.05.
        stack.set(ModDataComponents.NEUTRON_ACTIVATION.get(), activation(stack) + rad / stack.getCount() / 10.0F);
    }

    /** Geometric decay of a stack's activation; negligible values are removed. */
    public static void decay(ItemStack stack, float factor) {
        if (stack.isEmpty() || !stack.has(ModDataComponents.NEUTRON_ACTIVATION.get())) return;
        float value = activation(stack) * factor;
        // The threshold is tested on the stored value before this step's decay, so a stack is
        // cleared only after its activation has already fallen below 1.0E-5.
        if (activation(stack) < 1.0E-5F) stack.remove(ModDataComponents.NEUTRON_ACTIVATION.get());
        else stack.set(ModDataComponents.NEUTRON_ACTIVATION.get(), value);
    }

    /**
     * Visits slots 0 through 40 inclusive, 41 in all, and each slot gets the full rad, which apply
     * then splits over that slot's own count.
     */
    public static void applyInventory(Player player, float rad) {
        Inventory inv = player.getInventory();
        for (int i = 0; i <= 40; i++) apply(inv.getItem(i), rad);
    }

    public static void decayInventory(Player player, float factor) {
        Inventory inv = player.getInventory();
        for (int i = 0; i <= 40; i++) decay(inv.getItem(i), factor);
    }

    /**
     * Gated, protection-aware neutron contamination. Returns false when disabled, client-side,
     * or when a player is protected, in spectator mode, or still within the first 200 ticks.
     */
    public static boolean contaminate(LivingEntity entity, ContaminationUtil.ContaminationType type, double amount) {
        if (entity == null || entity.level().isClientSide() || !enabled()) return false;
        // Environmental radiation rises by ten times the amount before any player check, so
        // spectators, protected or newly spawned players still register it though they bank
        // nothing.
        HbmLivingProps.setRadEnv(entity, HbmLivingProps.getRadEnv(entity) + amount * 10.0D);
        if (entity instanceof Player player) {
            if (player.isSpectator()) return false;
            // DIGAMMA accepts either digamma armour level, and any type without a case here,
            // including CREATIVE and RAD_BYPASS, gives no armour protection.
            boolean protection = switch (type) {
                case FARADAY -> ArmorUtil.checkForFaraday(player);
                case HAZMAT -> ArmorUtil.checkForHazmat(player);
                case HAZMAT2 -> ArmorUtil.checkForHaz2(player);
                case DIGAMMA -> ArmorUtil.checkForDigamma(player) || ArmorUtil.checkForDigamma2(player);
                case DIGAMMA2 -> ArmorUtil.checkForDigamma2(player);
                default -> false;
            };
            // Creative players are shielded from every type except NONE and DIGAMMA2, so the
            // CREATIVE type used by irradiate never reaches them; any player younger than 200
            // ticks is skipped too.
            if (protection || (player.isCreative() && type != ContaminationUtil.ContaminationType.NONE && type != ContaminationUtil.ContaminationType.DIGAMMA2) || player.tickCount < 200) {
                return false;
            }
        }
        // RAD_BYPASS takes the amount at face value, and every other type is scaled by
        // ContaminationUtil.calculateRadiationMod.
        float rad = (float) (amount * (type == ContaminationUtil.ContaminationType.RAD_BYPASS ? 1.0D : ContaminationUtil.calculateRadiationMod(entity)));
        HbmLivingProps props = HbmLivingProps.getData(entity);
        // A negative amount can lower the bank, but the clamp stops it below zero.
        props.neutron = Math.max(0.0F, (float) props.neutron + rad);
        return true;
    }

    /**
     * Per-tick body update: converts banked neutron contamination into radiation and lets it decay.
     */
    public static void tick(LivingEntity entity) {
        // Radiation-immune entities keep their bank untouched, since nothing is released or
        // decayed for them.
        if (entity.level().isClientSide() || !enabled() || ContaminationUtil.isRadImmune(entity)) return;
        HbmLivingProps props = HbmLivingProps.peek(entity);
        if (props == null) return; // no data attached, nothing to do
        float fresh = (float) props.neutron;
        if (fresh > 0.0F) {
            // Releases one twentieth of the bank per call: a bank of 100 gives 5 now and keeps
            // 99.8816, so it halves roughly every 585 calls.
            ContaminationUtil.contaminate(entity, ContaminationUtil.HazardType.RADIATION, ContaminationUtil.ContaminationType.RAD_BYPASS, fresh / 20.0F);
            props.neutron = fresh * 0.998816F;
        }
        // Tested on the value read before decay, so a bank just under 1.0E-5 is zeroed instead of
        // shrinking without end.
        if (fresh < 1.0E-5F) {
            props.neutron = 0.0F;
        }
    }

    /** Decontamination pulse: releases banked neutron contamination faster and decays inventory activation. */
    public static void decon(LivingEntity entity) {
        if (enabled()) {
            // Unlike tick, this path has no client-side or radiation-immunity check.
            float neutron = (float) HbmLivingProps.getNeutron(entity);
            if (neutron > 0.0F) {
                ContaminationUtil.contaminate(entity, ContaminationUtil.HazardType.RADIATION, ContaminationUtil.ContaminationType.RAD_BYPASS, neutron / 20.0F);
                // Factor 0.899916 is far steeper than tick's: a bank of 100 releases 5 and drops
                // to about 89.99 in one pulse.
                HbmLivingProps.setNeutron(entity, neutron * 0.899916F);
            }
        }
        // Runs even when the system is disabled, shrinking every inventory stack's activation by
        // the same factor.
        if (entity instanceof Player player) decayInventory(player, 0.899916F);
    }

    /**
     * Raycasts from the source to every living entity within 25 blocks and irradiates those whose
     * path lies in loaded chunks, dose divided by accumulated block resistance and distance squared.
     */
    public static void radiate(ServerLevel level, BlockPos pos, float rad) {
        if (!enabled()) return;
        double cx = pos.getX() + 0.5D, cy = pos.getY() + 0.5D, cz = pos.getZ() + 0.5D;
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        // The search box is a cube reaching 25 blocks each way, so entities in its corners can be
        // about 43 blocks away.
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, new AABB(cx, cy, cz, cx, cy, cz).inflate(25.0D))) {
            // Aims at eye height, so the ray ends at the head.
            Vec3 toEntity = new Vec3(entity.getX() - cx, entity.getEyeY() - cy, entity.getZ() - cz);
            double distance = toEntity.length();
            Vec3 step = toEntity.normalize();
            float resistance = 0.0F;
            boolean loaded = true;
            // Samples one point per whole block of distance, from one block out to just short of
            // the entity; a block hit by two samples is counted twice.
            for (int i = 1; i < distance; i++) {
                cursor.set(cx + step.x * i, cy + step.y * i, cz + step.z * i);
                BlockState state = ChunkUtil.blockStateIfLoaded(level, cursor);
                // A sample in an unloaded chunk drops this entity entirely instead of treating the
                // gap as air.
                if (state == null) { loaded = false; break; }
                resistance += state.getBlock().getExplosionResistance();
            }
            if (!loaded) continue;
            // Open air sums to 0, raised to 1 so the division below leaves the dose unchanged.
            if (resistance < 1.0F) resistance = 1.0F;
            float final_rad = rad;
            final_rad /= resistance;
            // Rad 100 at distance 5 through air gives 100 / 1 / 25 = 4, behind total resistance 6
            // about 0.67; an entity at the exact centre skips this division.
            if (distance != 0.0D) final_rad /= (float) (distance * distance);
            irradiate(entity, final_rad);
        }
    }

    /** Irradiates an entity and, for players, activates their inventory. */
    public static void irradiate(LivingEntity entity, float rad) {
        if (!enabled()) return;
        contaminate(entity, ContaminationUtil.ContaminationType.CREATIVE, rad);
        // Inventory activation is applied even when contaminate refused the body dose, such as for
        // protected or spectating players.
        if (entity instanceof Player player) applyInventory(player, rad);
    }
}
