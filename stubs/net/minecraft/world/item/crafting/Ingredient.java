/*
 * Stand-in for the game's ingredient: a set of items, or one of the loader's custom ingredients.
 * In data: {"item": id}, a list of ingredients, or {"type": custom type id, ...the type's fields}.
 */
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;
import net.neoforged.neoforge.common.crafting.IngredientType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class Ingredient implements Predicate<ItemStack> {
    private static final Codec<Item> ITEM = BuiltInRegistries.ITEM.byNameCodec();

    public static final Codec<Ingredient> CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<Ingredient, T>> decode(DynamicOps<T> ops, T input) {
            if (ops.getStream(input).result().isPresent()) {
                return INGREDIENT_LIST.parse(ops, input).map(list -> Pair.of(new Ingredient(list.stream().flatMap(i -> i.items.stream()).toList(), null), input));
            }
            return ops.getMap(input).flatMap(entries -> {
                Map<String, T> fields = new HashMap<>();
                entries.forEach((k, v) -> fields.put(ops.getStringValue(k).getOrThrow(), v));
                if (fields.containsKey("item")) return ITEM.parse(ops, fields.get("item")).map(item -> new Ingredient(List.of(item), null));
                // Tag ingredients are not read: a map with neither an item nor a type is an error
                // here, while the game's ingredients can name an item tag.
                if (!fields.containsKey("type")) return DataResult.error(() -> "An ingredient needs an item or a type");
                return ResourceLocation.CODEC.parse(ops, fields.remove("type")).flatMap(id -> {
                    IngredientType<?> type = NeoForgeRegistries.INGREDIENT_TYPES.getValue(id);
                    if (type == null) return DataResult.error(() -> "Unknown ingredient type: " + id);
                    return type.codec().decode(ops, fields).map(custom -> custom.toVanilla());
                });
            }).map(ingredient -> Pair.of(ingredient, input));
        }

        @SuppressWarnings("unchecked")
        @Override public <T> DataResult<T> encode(Ingredient ingredient, DynamicOps<T> ops, T prefix) {
            if (ingredient.custom == null) return ITEM.listOf().encode(ingredient.items, ops, prefix);
            IngredientType<ICustomIngredient> type = (IngredientType<ICustomIngredient>) ingredient.custom.getType();
            return type.codec().encode(ingredient.custom, ops, new HashMap<>()).map(fields -> {
                Map<T, T> map = new LinkedHashMap<>();
                map.put(ops.createString("type"), ops.createString(NeoForgeRegistries.INGREDIENT_TYPES.getKey(type).toString()));
                fields.forEach((k, v) -> map.put(ops.createString(k), v));
                return ops.createMap(map);
            });
        }
    };
    private static final Codec<List<Ingredient>> INGREDIENT_LIST = CODEC.listOf();

    /** Items as a count and their ids; a custom ingredient as -1, its type id and its own codec. */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() {
        @Override public Ingredient decode(RegistryFriendlyByteBuf buf) {
            // Item ids travel as text after a plain int count, while the game's stream codec sends
            // items by registry id, so this layout does not match the game's packets.
            int size = buf.readInt();
            if (size < 0) {
                IngredientType<?> type = NeoForgeRegistries.INGREDIENT_TYPES.getValue(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf)));
                return type.streamCodec().decode(buf).toVanilla();
            }
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < size; i++) items.add(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf))));
            return new Ingredient(items, null);
        }

        @SuppressWarnings("unchecked")
        @Override public void encode(RegistryFriendlyByteBuf buf, Ingredient ingredient) {
            if (ingredient.custom != null) {
                IngredientType<ICustomIngredient> type = (IngredientType<ICustomIngredient>) ingredient.custom.getType();
                buf.writeInt(-1);
                ByteBufCodecs.STRING_UTF8.encode(buf, NeoForgeRegistries.INGREDIENT_TYPES.getKey(type).toString());
                type.streamCodec().encode(buf, ingredient.custom);
                return;
            }
            buf.writeInt(ingredient.items.size());
            for (Item item : ingredient.items) ByteBufCodecs.STRING_UTF8.encode(buf, BuiltInRegistries.ITEM.getKey(item).toString());
        }
    };

    private final List<Item> items;
    private final ICustomIngredient custom;

    private Ingredient(List<Item> items, ICustomIngredient custom) {
        this.items = items;
        this.custom = custom;
    }

    public Ingredient(ICustomIngredient custom) {
        this(List.of(), custom);
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) list.add(item.asItem());
        return new Ingredient(list, null);
    }

    @Override
    public boolean test(ItemStack stack) {
        return custom != null ? custom.test(stack) : !stack.isEmpty() && items.contains(stack.getItem());
    }

    public ICustomIngredient getCustomIngredient() { return custom; }

    public ItemStack[] getItems() {
        return custom != null ? custom.getItems().toArray(ItemStack[]::new) : items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }
}
