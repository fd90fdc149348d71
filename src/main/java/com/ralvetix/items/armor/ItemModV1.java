/*
 * The V.1 armor mod, socketed in the chest plate's mod index 1. What it does on hits and kills is
 * in ArmorModsSpace.
 */
package com.ralvetix.items.armor;

import com.selnera.items.armor.ItemArmorMod;

import net.minecraft.world.item.Item;

public class ItemModV1 extends ItemArmorMod {
    public ItemModV1(Item.Properties properties) { super(properties, 1, false, true, false, false); }
}
