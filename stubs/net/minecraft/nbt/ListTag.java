/* Stand-in for the game's NBT tags: an ordered list of tags. */
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> tags = new ArrayList<>();

    @Override public Tag get(int index) { return tags.get(index); }
    @Override public int size() { return tags.size(); }
    @Override public Tag set(int index, Tag tag) { return tags.set(index, tag); }
    @Override public void add(int index, Tag tag) { tags.add(index, tag); }
    @Override public Tag remove(int index) { return tags.remove(index); }

    @Override public byte getId() { return TAG_LIST; }

    @Override public ListTag copy() {
        ListTag copy = new ListTag();
        tags.forEach(t -> copy.add(t.copy()));
        return copy;
    }
}
