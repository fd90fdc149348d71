/* Stand-in for the game's menu click kinds. */
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE
}
