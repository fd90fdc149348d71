/*
 * The block inventory layout of the core's machines: their saved "items" list of slot and stack.
 * Each stack is indexed as a count-1 template with its count as the amount and its slot as the
 * path.
 */
package com.selnera.inventory;

import com.selnera.backport.ItemStackTemplate;
import com.selnera.backport.storage.ValueOutput;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Each saved slot is a compound of "slot" (index) and "item" (stack), and the codec reads and
 * writes the whole list of them.
 */
public final class MachineInventoryLayout implements BlockItemContents.Layout {

    public static final String KEY = "items";

    /** One saved slot: its index and its stack. */
    public record SlotStack(int slot, ItemStack stack) {}

    public static final Codec<List<SlotStack>> ITEMS = RecordCodecBuilder.<SlotStack>create(i -> i.group(
            Codec.INT.fieldOf("slot").forGetter(SlotStack::slot),
            ItemStack.CODEC.fieldOf("item").forGetter(SlotStack::stack)
    ).apply(i, SlotStack::new)).listOf();

    @Override
    public CustomData capture(CompoundTag saved) {
        CompoundTag kept = new CompoundTag();
        // Only a non-empty list tag under "items" is kept, and it is copied so later edits to
        // saved do not reach the captured data; a missing, non-list or empty value leaves an empty
        // tag.
        if (saved.get(KEY) instanceof ListTag items && !items.isEmpty()) kept.put(KEY, items.copy());
        return CustomData.of(kept);
    }

    @Override
    public List<BlockItemContents.Entry> index(CustomData data, RegistryOps<Tag> ops) {
        List<BlockItemContents.Entry> entries = new ArrayList<>();
        for (SlotStack s : read(data.copyTag(), ops)) {
            // A slot 3 holding 16 of an item becomes a count-1 template of that item, amount 16,
            // path 3.
            entries.add(new BlockItemContents.Entry(ItemStackTemplate.of(s.stack().copyWithCount(1)), s.stack().getCount(), s.slot()));
        }
        return entries;
    }

    @Override
    public void patch(CompoundTag contents, Object path, ItemStack value, long amount, RegistryOps<Tag> ops) {
        // The list is copied because read can hand back the unmodifiable List.of(), which
        // replaceAll would reject.
        List<SlotStack> items = new ArrayList<>(read(contents, ops));
        // The path must be an Integer slot index; only the matching slot gets value at the given
        // amount, and when no slot matches nothing is added.
        items.replaceAll(s -> s.slot() == (int) path ? new SlotStack(s.slot(), value.copyWithCount((int) amount)) : s);
        // The whole list is encoded again over the old tag, and a failed encoding throws.
        contents.put(KEY, ITEMS.encodeStart(ops, items).getOrThrow());
    }

    @Override
    public void strip(ValueOutput output) {
        // Stores an empty list under "items" rather than removing the key.
        output.store(KEY, ITEMS, List.of());
    }

    @Override
    public void merge(CompoundTag saved, CustomData data) {
        // A missing key leaves saved untouched; a present one replaces whatever saved held under
        // it.
        Tag items = data.copyTag().get(KEY);
        if (items != null) saved.put(KEY, items);
    }

    private static List<SlotStack> read(CompoundTag tag, RegistryOps<Tag> ops) {
        Tag items = tag.get(KEY);
        // A missing key or data that fails to parse both give an empty list, so index then finds
        // no entries.
        return items == null ? List.of() : ITEMS.parse(ops, items).result().orElse(List.of());
    }
}
