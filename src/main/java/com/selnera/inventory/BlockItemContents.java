/*
 * Keeps a block entity's inventory as an item data component and moves it between the placed block
 * and the item through one Layout per block-entity type. capture saves the block entity's data and
 * lets its layout pull out the inventory part, apply merges that part back into freshly saved data
 * and reloads the block entity, and strip lets the layout drop the inventory from world output.
 * rewrite edits chosen entries through an editor and stores a rebuilt component. All of these, and
 * decoding, look layouts up in one static map, so register must run before any of them. Each
 * instance indexes its entries once and caches derived values from them.
 */
package com.selnera.inventory;

import com.selnera.backport.BlockEntityCompat;
import com.selnera.backport.DataComponentGetter;
import com.selnera.backport.ItemStackTemplate;
import com.selnera.backport.ProblemReporter;
import com.selnera.backport.storage.TagValueInput;
import com.selnera.backport.storage.ValueOutput;
import com.selnera.handler.UnstableFuses;
import com.selnera.items.ModDataComponents;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jspecify.annotations.Nullable;

/**
 * Packed inventory of one world block.
 */
public final class BlockItemContents {

	/**
	 * One indexed stack: item is a count-1 template, amount holds the real quantity, and path is a
	 * layout-defined locator that is only handed back to that layout's patch.
	 */
	public record Entry(ItemStackTemplate item, long amount, Object path) { }

	/// One inventory representation. The block entity registry key
	/// is the item-side type.
	public interface Layout {
		/**
		 * Extracts from the block entity's saved tag the part kept on the item; an empty result
		 * makes capture return null.
		 */
		CustomData capture(CompoundTag saved);
		/**
		 * Lists the stacks held in contents; the constructor asserts that each has template count
		 * 1 and a positive amount.
		 */
		List<Entry> index(CustomData data, RegistryOps<Tag> ops);
		/**
		 * Writes an edited stack back at a path produced by index, into a copy of the contents
		 * tag.
		 */
		void patch(CompoundTag contents, Object path, ItemStack value, long amount, RegistryOps<Tag> ops);
		void strip(ValueOutput output);
		/**
		 * Merges packed contents into a freshly saved tag that apply then reloads into the block
		 * entity.
		 */
		void merge(CompoundTag saved, CustomData data);
	}

	/**
	 * Serialized form; the derived fields are left out and rebuilt by the constructor on decode.
	 */
	private record Payload(ResourceLocation type, CustomData contents) { }

	private static final Codec<Payload> PAYLOAD_CODEC = RecordCodecBuilder.create(i -> i.group(
		ResourceLocation.CODEC.fieldOf("type").forGetter(Payload::type),
		CustomData.CODEC.fieldOf("contents").forGetter(Payload::contents)
	).apply(i, Payload::new));

	/**
	 * Shared by every static method and the codec; bindings are only added, never removed.
	 */
	private static final Map<ResourceLocation, Layout> LAYOUTS = new HashMap<>();

	/**
	 * Decoding needs registry-aware ops because the constructor re-indexes contents; it also
	 * rejects unknown types, so a decoded instance always has a layout.
	 */
	public static final Codec<BlockItemContents> CODEC = new Codec<>() {
		@Override public <T> DataResult<Pair<BlockItemContents, T>> decode(DynamicOps<T> ops, T input) {
			if (!(ops instanceof RegistryOps<?> registries))
				return DataResult.error(() -> "Block inventory requires registry-aware ops");
			return PAYLOAD_CODEC.decode(ops, input).flatMap(decoded -> {
				Payload p = decoded.getFirst();
				if (!LAYOUTS.containsKey(p.type()))
					return DataResult.error(() -> "Unregistered block inventory layout: " + p.type());
				return DataResult.success(Pair.of(
					new BlockItemContents(p.type(), p.contents(), registries.withParent(NbtOps.INSTANCE)),
					decoded.getSecond()));
			});
		}
		// Only type and contents are written; entries, deadline and references come back through
		// the constructor.
		@Override public <T> DataResult<T> encode(BlockItemContents input, DynamicOps<T> ops, T prefix) {
			return PAYLOAD_CODEC.encode(new Payload(input.type, input.contents), ops, prefix);
		}
	};

	/**
	 * The network form reuses CODEC with the buffer's registries, so it carries the same type and
	 * contents.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, BlockItemContents> STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(CODEC);

	private final ResourceLocation type;
	private final CustomData contents;
	private final List<Entry> entries;
	/**
	 * Smallest deadline over all entries, or Long.MAX_VALUE when there are none.
	 */
	private final long minimum;
	private final Object[] references;
	private final boolean opaqueReferences;

	private BlockItemContents(ResourceLocation type, CustomData contents, RegistryOps<Tag> ops) {
		this.type = type;
		this.contents = contents;
		// Requires type to be registered; the list is copied so it cannot change after indexing.
		this.entries = List.copyOf(LAYOUTS.get(type).index(contents, ops));
		long minimum = Long.MAX_VALUE;
		Object[] references = ItemInteriors.EMPTY;
		boolean opaqueReferences = false;
		for (Entry entry : entries) {
			assert entry.item().count() == 1 && entry.amount() > 0L;
			// With entry deadlines 500 and 200 the loop keeps 200.
			minimum = Math.min(minimum, UnstableFuses.deadline(entry.item()));
			references = ItemInteriors.merge(references, ItemInteriors.references(entry.item()));
			opaqueReferences |= ItemContents.opaqueReferences(entry.item());
		}
		this.minimum = minimum;
		this.references = references;
		this.opaqueReferences = opaqueReferences;
	}

	/**
	 * Binds a layout to a block-entity registry key.
	 * A duplicate binding is an error, not an overwrite.
	 */
	public static void register(ResourceLocation type, Layout layout) {
		// putIfAbsent returns the earlier binding when one exists, so the first layout stays bound
		// and the call throws.
		if (LAYOUTS.putIfAbsent(type, layout) != null) {
			throw new IllegalStateException("Duplicate block inventory layout: " + type);
		}
	}

	public List<Entry> entries() { return entries; }
	public long minimumDeadline() { return minimum; }
	/**
	 * Returns the cached array itself.
	 */
	public Object[] references() { return references; }
	public boolean opaqueReferences() { return opaqueReferences; }

	/**
	 * Returns null when the type has no layout or the layout captured nothing; registries come
	 * from the owner's level.
	 */
	public static @Nullable BlockItemContents capture(BlockEntity owner) {
		ResourceLocation type = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(owner.getType());
		Layout layout = LAYOUTS.get(type);
		if (layout == null) return null;
		RegistryAccess registries = owner.getLevel().registryAccess();
		CustomData physical = layout.capture(owner.saveCustomOnly(registries));
		return physical.isEmpty() ? null
			: new BlockItemContents(type, physical, RegistryOps.create(NbtOps.INSTANCE, registries));
	}

	/**
	 * Does nothing for block-entity types without a layout.
	 */
	public static void strip(BlockEntity owner, ValueOutput output) {
		Layout layout = LAYOUTS.get(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(owner.getType()));
		if (layout != null) layout.strip(output);
	}

	/**
	 * Does nothing without the component; throws when the packed type differs from the owner's
	 * type.
	 */
	public static void apply(BlockEntity owner, DataComponentGetter components) {
		BlockItemContents packed = components.get(ModDataComponents.BLOCK_INVENTORY.get());
		if (packed == null) return;
		ResourceLocation type = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(owner.getType());
		if (!packed.type.equals(type)) throw new IllegalStateException(
			"Block inventory type mismatch: " + packed.type + " / " + type);
		RegistryAccess registries = owner.getLevel().registryAccess();
		// Starting from the owner's own saved data keeps its non-inventory state through the
		// reload.
		CompoundTag nativeTag = owner.saveCustomOnly(registries);
		LAYOUTS.get(type).merge(nativeTag, packed.contents);
		// Reload the block entity from its own saved data with the packed contents merged in.
		BlockEntityCompat.loadCustomOnly(owner,
			TagValueInput.tagOf(TagValueInput.create(ProblemReporter.DISCARDING, registries, nativeTag)));
	}

	/**
	 * Returns true only when the editor changed at least one entry, and only then replaces the
	 * component.
	 */
	public static boolean rewrite(ItemStack carrier, ItemContents.Editor visitor, RegistryAccess registries) {
		BlockItemContents packed = carrier.get(ModDataComponents.BLOCK_INVENTORY.get());
		if (packed == null) return false;
		CompoundTag replacement = null;
		RegistryOps<Tag> ops = RegistryOps.create(NbtOps.INSTANCE, registries);
		// Every patch goes into the same copy using paths indexed from the original contents;
		// nothing is re-indexed between patches.
		for (int index = packed.entries.size() - 1; index >= 0; index--) {
			Entry entry = packed.entries.get(index);
			if (!visitor.selects(entry.item())) continue;
			// A fresh count-1 stack from the template; visit edits it and reports whether it
			// changed.
			ItemStack value = entry.item().create();
			if (!visitor.visit(value)) continue;
			// The tag is copied only on the first change, so a carrier with no changes keeps its
			// component untouched.
			if (replacement == null) replacement = packed.contents.copyTag();
			// The entry's amount is passed so the layout can write the full quantity back.
			LAYOUTS.get(packed.type).patch(replacement, entry.path(), value, entry.amount(), ops);
		}
		if (replacement == null) return false;
		carrier.set(ModDataComponents.BLOCK_INVENTORY.get(),
			new BlockItemContents(packed.type, CustomData.of(replacement), ops));
		return true;
	}

	/**
	 * Equality and hash use only type and contents, since every other field is derived from them.
	 */
	@Override public boolean equals(Object other) {
		return other instanceof BlockItemContents b
			&& type.equals(b.type) && contents.equals(b.contents);
	}

	@Override public int hashCode() { return 31 * type.hashCode() + contents.hashCode(); }
}
