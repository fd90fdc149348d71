/*
 * A drink whose effect is a callback given the player who drank it: finishing the drink runs it
 * and leaves the empty container behind.
 */
package com.selnera.items.food;

import com.selnera.backport.compat.ItemCompat;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.jspecify.annotations.Nullable;

public class ItemDrinkEnergy extends ItemCompat {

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

    /** Runs the callback for a player on the server and uses one drink; its container (else the crafting remainder) goes to the hand when the stack is emptied, else to the inventory, or is dropped. */
    @Override
    public net.minecraft.world.item.ItemStack finishUsingItem(net.minecraft.world.item.ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity) {
        if (!level.isClientSide() && entity instanceof Player player) onDrink.accept(player);
        stack.shrink(1);
        Item left = container != null ? container : getCraftingRemainingItem();
        if (left == null) return stack;
        if (stack.isEmpty()) return new net.minecraft.world.item.ItemStack(left);
        net.minecraft.world.item.ItemStack empty = new net.minecraft.world.item.ItemStack(left);
        if (entity instanceof Player player && !player.getInventory().add(empty)) player.drop(empty, false);
        return stack;
    }
}
