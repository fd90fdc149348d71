/* Stand-in for the game's map colours: an id-less colour value. */
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor STONE = new MapColor(0x707070);
    public static final MapColor SAND = new MapColor(0xF7E9A3);
    public static final MapColor GRASS = new MapColor(0x7FB238);
    public static final MapColor PLANT = new MapColor(0x007C00);
    public static final MapColor WATER = new MapColor(0x4040FF);
    public static final MapColor WOOD = new MapColor(0x8F7748);
    public static final MapColor METAL = new MapColor(0xA7A7A7);
    public static final MapColor FIRE = new MapColor(0xFF0000);
    public static final MapColor ICE = new MapColor(0xA0A0FF);
    public static final MapColor SNOW = new MapColor(0xFFFFFF);
    public static final MapColor COLOR_BLACK = new MapColor(0x191919);
    public static final MapColor NETHER = new MapColor(0x700200);

    public final int col;

    /**
     * Public here; the game's constructor is private, so only its fixed numbered colours exist.
     */
    public MapColor(int col) {
        this.col = col;
    }
}
