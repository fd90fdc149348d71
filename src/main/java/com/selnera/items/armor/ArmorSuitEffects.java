/*
 * Effects that whole armor suits give their wearer.
 */
package com.selnera.items.armor;

import net.minecraft.world.entity.player.Player;

public final class ArmorSuitEffects {

    private ArmorSuitEffects() {}

    /** Whether an environment suit already speeds up the player's swimming; no such suit exists in this tree, so never. */
    public static boolean hasEnvsuitSwim(Player player) {
        return false;
    }
}
