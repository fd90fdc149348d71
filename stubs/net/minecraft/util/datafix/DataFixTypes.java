/* Stand-in for the game's data-fix types: which upgrade rules apply to a kind of stored data; the stand-in upgrades nothing, so it names none. */
package net.minecraft.util.datafix;

public enum DataFixTypes {
}
