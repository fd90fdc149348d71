/* Stand-in for the game's recipe type; the stand-in asks nothing of a recipe. */
package net.minecraft.world.item.crafting;

public interface Recipe<I> {
}
