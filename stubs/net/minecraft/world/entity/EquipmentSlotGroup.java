/* Stand-in for the game's equipment slot groups: where an item's attribute modifiers apply. */
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND
}
