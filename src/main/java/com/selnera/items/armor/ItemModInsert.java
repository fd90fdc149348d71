/*
 * A protective insert armor mod: it wears down over durability hits and scales three kinds of
 * incoming damage. How it protects is armor-mod behaviour not in the tree; the holders only build it.
 */
package com.selnera.items.armor;

public class ItemModInsert extends ItemArmorMod {

    /** Extra tooltip lines: each installed function is given the stack and a line adder. */
    public static final com.selnera.registration.ExtensionPoint<java.util.function.BiConsumer<net.minecraft.world.item.ItemStack,
            java.util.function.Consumer<net.minecraft.network.chat.Component>>> EXTRA_LINES = new com.selnera.registration.ExtensionPoint<>();

    public final int durability;
    /** The three damage factors, as the holders pass them. */
    public final float damageMod1, damageMod2, damageMod3;

    /** The last argument is taken as the chest plate's mod index the insert goes into. */
    public ItemModInsert(Properties properties, int durability, float damageMod1, float damageMod2, float damageMod3, int slot) {
        super(properties, slot, false, true, false, false);
        this.durability = durability;
        this.damageMod1 = damageMod1;
        this.damageMod2 = damageMod2;
        this.damageMod3 = damageMod3;
    }
}
