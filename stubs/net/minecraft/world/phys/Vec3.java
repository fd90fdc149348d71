/* Stand-in for the game's vector: three doubles with the arithmetic the project does. */
package net.minecraft.world.phys;

public final class Vec3 {
    public static final Vec3 ZERO = new Vec3(0.0, 0.0, 0.0);

    /** Public fields, as the game's code reads them directly (motion.y). */
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double x() { return x; }
    public double y() { return y; }
    public double z() { return z; }

    public double length() { return Math.sqrt(x * x + y * y + z * z); }

    public Vec3 normalize() { double l = length(); return l < 1.0E-4 ? ZERO : new Vec3(x / l, y / l, z / l); }

    public double distanceTo(Vec3 other) { return new Vec3(other.x - x, other.y - y, other.z - z).length(); }

    public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }

    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

    @Override public boolean equals(Object o) { return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    /** Turned by angle radians about the y axis. */
    public Vec3 yRot(float angle) { double c = Math.cos(angle), s = Math.sin(angle); return new Vec3(x * c + z * s, y, z * c - x * s); }

    /** Turned by angle radians about the z axis. */
    public Vec3 zRot(float angle) { double c = Math.cos(angle), s = Math.sin(angle); return new Vec3(x * c + y * s, y * c - x * s, z); }
}
