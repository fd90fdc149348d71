/* Stand-in for the loader's furnace fuel event: posted on the game bus to ask how long a stack burns. */
package net.neoforged.neoforge.event.furnace;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class FurnaceFuelBurnTimeEvent extends Event {
    private final ItemStack itemStack;
    private int burnTime;

    public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime) {
        this.itemStack = itemStack;
        this.burnTime = burnTime;
    }

    public ItemStack getItemStack() { return itemStack; }

    /** Burn time in ticks; 0 means the stack is no fuel. */
    public int getBurnTime() { return burnTime; }

    public void setBurnTime(int burnTime) { this.burnTime = burnTime; }
}
