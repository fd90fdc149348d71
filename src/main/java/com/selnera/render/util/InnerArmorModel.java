/*
 * Which armour stacks are also drawn on the inner armour layer, as addons install.
 */
package com.selnera.render.util;

import com.selnera.registration.ExtensionPoint;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public final class InnerArmorModel {

    public static final ExtensionPoint<Predicate<ItemStack>> POINT = new ExtensionPoint<>();

    private InnerArmorModel() {}
}
