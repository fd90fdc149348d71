/*
 * A drink whose effect is a callback given the player who drank it. Drinking itself comes with
 * item use; this holds what the registration hands over.
 */
package com.selnera.items.food;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.jspecify.annotations.Nullable;

public class ItemDrinkEnergy extends Item {

    /** The empty container the drink leaves; no caller sets one (all pass null). */
    final @Nullable Item container;
    /** Least behaviour: no caller says what this selects (all pass false); it is kept unread. */
    final boolean flag;
    /** Run with the player once the drink is drunk. */
    final Consumer<Player> onDrink;

    public ItemDrinkEnergy(Properties properties, @Nullable Item container, boolean flag, Consumer<Player> onDrink) {
        super(properties);
        this.container = container;
        this.flag = flag;
        this.onDrink = onDrink;
    }
}
