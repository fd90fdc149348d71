/*
 * A recipe of one of the core's recipe tables: a name, item inputs with counts (absent for recipes
 * without item inputs) and weighted item outputs. In data: {"name": ..., "inputItem": [count
 * ingredients], "outputItems": [[{"data": stack, "weight": n}, ...], ...]}. Subclasses get their
 * data and network codecs from mapCodec and streamCodec with their constructor.
 */
package com.selnera.inventory.recipes.loader;

import com.selnera.backport.random.Weighted;
import com.selnera.backport.random.WeightedList;
import com.selnera.inventory.recipes.ingredient.CountIngredient;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public abstract class GenericRecipe implements Recipe<Container> {

	private static final Codec<WeightedList<ItemStack>> OUTPUT_CODEC = WeightedList.codec(ItemStack.CODEC);
	private static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STACK_STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(ItemStack.CODEC);

	public final String name;
	public CountIngredient[] inputItem;
	private WeightedList<ItemStack>[] outputItems = newOutputs(0);

	protected GenericRecipe(String name) {
		this.name = name;
	}

	public abstract GenericRecipes<?, ?> table();

	public WeightedList<ItemStack>[] outputItems() {
		return outputItems;
	}

	@SuppressWarnings("unchecked")
	private static WeightedList<ItemStack>[] newOutputs(int size) {
		return new WeightedList[size];
	}

	public static <T extends GenericRecipe> MapCodec<T> mapCodec(Function<String, T> factory) {
		return RecordCodecBuilder.mapCodec(i -> i.group(
				Codec.STRING.fieldOf("name").forGetter((T r) -> r.name),
				CountIngredient.CODEC.listOf().optionalFieldOf("inputItem").forGetter((T r) -> Optional.ofNullable(r.inputItem).map(List::of)),
				OUTPUT_CODEC.listOf().optionalFieldOf("outputItems", List.of()).forGetter((T r) -> List.of(r.outputItems()))
		).apply(i, (name, inputs, outputs) -> {
			T recipe = factory.apply(name);
			recipe.inputItem = inputs.map(list -> list.toArray(CountIngredient[]::new)).orElse(null);
			((GenericRecipe) recipe).outputItems = outputs.toArray(newOutputs(0));
			return recipe;
		}));
	}

	public static <T extends GenericRecipe> StreamCodec<RegistryFriendlyByteBuf, T> streamCodec(Function<String, T> factory) {
		return new StreamCodec<>() {
			@Override
			public T decode(RegistryFriendlyByteBuf buf) {
				T recipe = factory.apply(ByteBufCodecs.STRING_UTF8.decode(buf));
				int inputs = buf.readInt();
				if (inputs >= 0) {
					recipe.inputItem = new CountIngredient[inputs];
					for (int k = 0; k < inputs; k++) recipe.inputItem[k] = CountIngredient.STREAM_CODEC.decode(buf);
				}
				WeightedList<ItemStack>[] outputs = newOutputs(buf.readInt());
				for (int k = 0; k < outputs.length; k++) {
					List<Weighted<ItemStack>> entries = new ArrayList<>();
					for (int n = buf.readInt(); n > 0; n--) entries.add(new Weighted<>(STACK_STREAM_CODEC.decode(buf), buf.readInt()));
					outputs[k] = WeightedList.of(entries);
				}
				((GenericRecipe) recipe).outputItems = outputs;
				return recipe;
			}

			@Override
			public void encode(RegistryFriendlyByteBuf buf, T recipe) {
				ByteBufCodecs.STRING_UTF8.encode(buf, recipe.name);
				// -1 marks a recipe without item inputs.
				buf.writeInt(recipe.inputItem == null ? -1 : recipe.inputItem.length);
				if (recipe.inputItem != null) Arrays.stream(recipe.inputItem).forEach(in -> CountIngredient.STREAM_CODEC.encode(buf, in));
				buf.writeInt(recipe.outputItems().length);
				for (WeightedList<ItemStack> output : recipe.outputItems()) {
					buf.writeInt(output.unwrap().size());
					for (Weighted<ItemStack> entry : output.unwrap()) {
						STACK_STREAM_CODEC.encode(buf, entry.value());
						buf.writeInt(entry.weight());
					}
				}
			}
		};
	}
}
