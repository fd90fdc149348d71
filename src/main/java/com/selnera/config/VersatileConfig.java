/*
 * Potion sickness: after a player takes certain medicine they cannot take more until a number of
 * seconds of game time have passed. Kept per player object, by the game time it wears off.
 */
package com.selnera.config;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public final class VersatileConfig {

    /** The game time at which each player's sickness wears off. */
    private static final Map<Player, Long> SICK_UNTIL = new WeakHashMap<>();

    private VersatileConfig() {}

    /** Makes player sick for the given number of seconds (20 ticks each) from now. */
    public static void applyPotionSickness(Player player, int seconds) {
        synchronized (SICK_UNTIL) {
            SICK_UNTIL.put(player, player.level().getGameTime() + seconds * 20L);
        }
    }

    public static boolean hasPotionSickness(Player player) {
        Long until;
        synchronized (SICK_UNTIL) {
            until = SICK_UNTIL.get(player);
        }
        return until != null && player.level().getGameTime() < until;
    }
}
