/* Stand-in for the game's unit value: the one value of a marker that only says "present". */
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
