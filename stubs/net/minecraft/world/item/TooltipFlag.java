/* Stand-in for the game's tooltip flag: how detailed a tooltip is asked to be; nothing reads it. */
package net.minecraft.world.item;

public interface TooltipFlag {
}
