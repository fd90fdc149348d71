/*
 * Hands hazard doses to living entities: contaminate adds a radiation dose to the body, scaled by
 * the entity's protection unless the contamination type bypasses it. Also the geiger counter's
 * readings and the neutron activation of carried items.
 */
package com.selnera.util;

import com.selnera.extprop.HbmLivingProps;
import com.selnera.handler.radiation.RadiationSystemNT;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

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

    /** The radiation rate the entity is exposed to: its environment's. */
    public static double getPlayerRads(LivingEntity entity) {
        return HbmLivingProps.getRadEnv(entity);
    }

    /** Least behaviour: the thresholds of the reading colours are not named in the tree. */
    private static ChatFormatting prefixFromRad(double rad) {
        return rad < 0.01 ? ChatFormatting.GREEN : rad < 10 ? ChatFormatting.YELLOW : rad < 100 ? ChatFormatting.GOLD : ChatFormatting.RED;
    }

    private static Component reading(String key, double value, String unit) {
        return Component.translatable(key).withStyle(ChatFormatting.YELLOW).append(" ")
                .append(Component.literal((int) (value * 10) / 10D + unit).withStyle(prefixFromRad(value)));
    }

    /** The geiger counter's printout: a title, then the chunk's, the environment's and the body's readings. */
    public static void printGeigerData(Player player) {
        player.sendSystemMessage(Component.translatable("geiger.title").withStyle(ChatFormatting.GOLD));
        player.sendSystemMessage(reading("geiger.chunkRad", player.level() instanceof ServerLevel level ? RadiationSystemNT.getRadiation(level, player.blockPosition()) : 0, " RAD/s"));
        player.sendSystemMessage(reading("geiger.envRad", getPlayerRads(player), " RAD/s"));
        player.sendSystemMessage(reading("geiger.playerRad", HbmLivingProps.getData(player).radiation, " RAD"));
        player.sendSystemMessage(reading("geiger.playerNeutron", HbmLivingProps.getNeutron(player), " RAD"));
        player.sendSystemMessage(reading("geiger.playerRes", (1 - calculateRadiationMod(player)) * 100, "%"));
    }

    /** Least behaviour: the core itself activates no item; it reports no change. */
    public static boolean neutronActivateItem(ItemStack stack, float rad, float decay) {
        return false;
    }

    /** Activates the player's main inventory (slots 0-35); true when any item changed. */
    public static boolean neutronActivateInventory(Player player, float rad, float decay) {
        boolean dirty = false;
        for (int i = 0; i < 36; i++) dirty |= neutronActivateItem(player.getInventory().getItem(i), rad, decay);
        return dirty;
    }

    /** Least behaviour: the core reads no activation from items. */
    public static float getNeutronRads(ItemStack stack) {
        return 0F;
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
