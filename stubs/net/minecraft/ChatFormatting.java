/* Stand-in for the game's text formatting codes. */
package net.minecraft;

public enum ChatFormatting {
    GRAY, RED, YELLOW, GREEN, WHITE, ITALIC, GOLD, BLUE, DARK_PURPLE, DARK_GRAY, BOLD
}
