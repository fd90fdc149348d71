/* Stand-in for the game's integer vector, such as a structure template's size. */
package net.minecraft.core;

public record Vec3i(int x, int y, int z) {
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
}
