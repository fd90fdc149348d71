/* Stand-in for the game's NBT tags: the empty tag. */
package net.minecraft.nbt;

public final class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();

    private EndTag() {}

    @Override public byte getId() { return TAG_END; }
    @Override public Tag copy() { return this; }
    @Override public String toString() { return "END"; }
}
