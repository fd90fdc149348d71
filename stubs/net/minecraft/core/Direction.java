/* Stand-in for the game's six directions, in the game's 3D data value order. */
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** All six, in data value order. */
    public static final Direction[] VALUES = values();

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int get3DDataValue() { return ordinal(); }

    public static Direction from3DDataValue(int value) { return values()[Math.abs(value % 6)]; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    /** The next horizontal direction clockwise seen from above; vertical directions have none. */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }
}
