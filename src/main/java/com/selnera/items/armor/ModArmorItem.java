/*
 * A piece of the core's armour suits: it knows the suit it belongs to. Addons add tooltip lines
 * to it through EXTRA_LINES.
 */
package com.selnera.items.armor;

import com.selnera.registration.ExtensionPoint;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModArmorItem extends Item {

    /** Extra tooltip lines: each installed function is given the stack and a line adder. */
    public static final ExtensionPoint<BiConsumer<ItemStack, Consumer<Component>>> EXTRA_LINES = new ExtensionPoint<>();

    /** The suits armour pieces belong to. */
    public enum Suit { DNS }

    private final Suit suit;

    public ModArmorItem(Properties properties, Suit suit) {
        super(properties);
        this.suit = suit;
    }

    public Suit suit() {
        return suit;
    }
}
