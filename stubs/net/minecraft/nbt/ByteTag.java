/* Stand-in for the game's NBT tags: a byte value. */
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private final byte value;

    private ByteTag(byte value) { this.value = value; }

    public static ByteTag valueOf(byte value) { return new ByteTag(value); }

    @Override public byte getId() { return TAG_BYTE; }
    @Override public Number getAsNumber() { return value; }
}
