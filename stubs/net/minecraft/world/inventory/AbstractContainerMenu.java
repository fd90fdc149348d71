/*
 * Stand-in for the game's container menu: its slots, the stack on the cursor, plain pickup and
 * shift-click handling, and the stack-moving helper menus use for shift-clicks.
 */
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { this.carried = stack; }

    public abstract ItemStack quickMoveStack(Player player, int slotIndex);

    /** PICKUP: button 0 picks up, places, merges or swaps the whole stack; button 1 takes half or places one. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Any id outside the slot list is ignored here, while the game drops the carried stack
        // when the click is outside the window.
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            // Calls quickMoveStack only once, while the game's menu keeps calling it as long as it
            // returns a non-empty stack of the item still in the slot.
            quickMoveStack(player, slotId);
            return;
        }
        ItemStack inSlot = slot.getItem();
        if (carried.isEmpty()) {
            if (!inSlot.isEmpty() && slot.mayPickup(player)) {
                carried = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
                slot.onTake(player, carried);
            }
        } else if (slot.mayPlace(carried)) {
            if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried)) {
                int room = slot.getMaxStackSize(carried) - inSlot.getCount();
                int moved = Math.min(button == 0 ? carried.getCount() : 1, room);
                if (moved > 0) {
                    if (inSlot.isEmpty()) slot.set(carried.copyWithCount(moved));
                    else { inSlot.grow(moved); slot.setChanged(); }
                    carried.shrink(moved);
                    if (carried.isEmpty()) carried = ItemStack.EMPTY;
                }
            } else if (button == 0) {
                slot.set(carried);
                carried = inSlot;
            }
        }
    }

    /** Merges stack into matching stacks in [start, end), then into empty slots; true if any moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.getItem();
                int limit = slot.getMaxStackSize(stack);
                if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target) && target.getCount() < limit) {
                    int count = Math.min(stack.getCount(), limit - target.getCount());
                    target.grow(count);
                    stack.shrink(count);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    // Carries on to further empty slots, while the game's helper stops after
                    // filling the first empty slot.
                    slot.set(stack.split(Math.min(stack.getCount(), limit)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
