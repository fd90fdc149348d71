/*
 * What space armour can do: seal its wearer in, and shield against corrosive gases.
 */
package com.ralvetix.items.armor;

import com.selnera.items.armor.ModArmorItem;

import net.minecraft.world.item.ItemStack;

public final class ArmorUtilSpace {

    private ArmorUtilSpace() {}

    /** Least behaviour: nothing lists the sealed suits, so every suit piece counts as sealable. */
    public static boolean canSeal(ItemStack stack) {
        return stack.getItem() instanceof ModArmorItem;
    }

    /** Least behaviour: nothing lists a corrosion-proof insert yet, so none is. */
    public static boolean isCorrosionProtection(ItemStack stack) {
        return false;
    }
}
