/* Stand-in for the game's player inventory: 36 slots, hotbar first. */
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player player;
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);

    public Inventory(Player player) {
        this.player = player;
    }

    @Override public int getContainerSize() { return items.size(); }
    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
    /** Slots 36-39 are the worn armour (feet to head) and 40 the offhand, as in the game. */
    @Override public ItemStack getItem(int slot) {
        if (slot < 36) return items.get(slot);
        net.minecraft.world.entity.EquipmentSlot[] worn = {net.minecraft.world.entity.EquipmentSlot.FEET, net.minecraft.world.entity.EquipmentSlot.LEGS,
                net.minecraft.world.entity.EquipmentSlot.CHEST, net.minecraft.world.entity.EquipmentSlot.HEAD, net.minecraft.world.entity.EquipmentSlot.OFFHAND};
        return player.getItemBySlot(worn[slot - 36]);
    }
    @Override public ItemStack removeItem(int slot, int amount) { return items.get(slot).split(amount); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public void setChanged() {}
    @Override public void clearContent() { items.clear(); }
}
