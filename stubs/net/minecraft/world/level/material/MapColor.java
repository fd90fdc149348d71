/* Stand-in for the game's map colours: an id-less colour value. */
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor STONE = new MapColor(0x707070);
    public static final MapColor SAND = new MapColor(0xF7E9A3);

    public final int col;

    public MapColor(int col) {
        this.col = col;
    }
}
