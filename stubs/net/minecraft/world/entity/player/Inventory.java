/* Stand-in for the game's player inventory: 36 slots, hotbar first; the selected hotbar slot is the main hand. */
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player player;
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    /** The hotbar slot held in the main hand. */
    public int selected;
    private static final EquipmentSlot[] WORN = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND};

    public Inventory(Player player) {
        this.player = player;
    }

    @Override public int getContainerSize() { return items.size(); }
    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
    /** Slots 36-39 are the worn armour (feet to head) and 40 the offhand, as in the game. */
    @Override public ItemStack getItem(int slot) { return slot < 36 ? items.get(slot) : player.getItemBySlot(WORN[slot - 36]); }
    @Override public ItemStack removeItem(int slot, int amount) { return items.get(slot).split(amount); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }
    @Override public void setItem(int slot, ItemStack stack) {
        if (slot < 36) items.set(slot, stack);
        else player.setItemSlot(WORN[slot - 36], stack);
    }

    /** Tops up like stacks (the selected slot, the offhand, the main slots), then fills empty main slots; false when some is left over. */
    public boolean add(ItemStack stack) {
        for (int i = -2; i < 36; i++) {
            ItemStack held = getItem(i == -2 ? selected : i == -1 ? 40 : i);
            if (ItemStack.isSameItemSameComponents(held, stack)) held.grow(stack.split(held.getMaxStackSize() - held.getCount()).getCount());
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
        }
        return stack.isEmpty();
    }
    @Override public void setChanged() {}
    @Override public void clearContent() { items.clear(); }
}
