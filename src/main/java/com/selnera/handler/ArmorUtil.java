/*
 * Checks whether a player wears a protective armour set.
 */
package com.selnera.handler;

import net.minecraft.world.entity.player.Player;

public final class ArmorUtil {

    private ArmorUtil() {}

    // Least behaviour: no protective armour set exists in the tree yet, so none is ever worn.
    public static boolean checkForFaraday(Player player) { return false; }

    // Least behaviour: as checkForFaraday.
    public static boolean checkForHazmat(Player player) { return false; }

    // Least behaviour: as checkForFaraday.
    public static boolean checkForHaz2(Player player) { return false; }

    // Least behaviour: as checkForFaraday.
    public static boolean checkForDigamma(Player player) { return false; }

    // Least behaviour: as checkForFaraday.
    public static boolean checkForDigamma2(Player player) { return false; }
}
