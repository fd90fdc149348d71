/*
 * A recipe of one of the core's recipe tables: a name, item inputs with counts (absent for recipes
 * without item inputs), fluid inputs and outputs, weighted item outputs, a duration in ticks and a
 * power draw. In data: {"name": ..., "inputItem": [count ingredients], "inputFluid": [fluid
 * stacks], "outputFluid": [...], "outputItems": [[{"data": stack, "weight": n}, ...], ...],
 * "duration": ticks, "power": n}; all but the name may be left out. Subclasses get their data and
 * network codecs from mapCodec and streamCodec with their constructor, and with the codecs of any
 * extra part they add.
 */
package com.selnera.inventory.recipes.loader;

import com.selnera.backport.random.Weighted;
import com.selnera.backport.random.WeightedList;
import com.selnera.inventory.fluid.FluidStackNTM;
import com.selnera.inventory.recipes.ingredient.CountIngredient;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public abstract class GenericRecipe implements Recipe<Container> {

	private static final Codec<WeightedList<ItemStack>> OUTPUT_CODEC = WeightedList.codec(ItemStack.CODEC);
	private static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STACK_STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(ItemStack.CODEC);
	private static final Codec<List<FluidStackNTM>> FLUIDS = FluidStackNTM.CODEC.listOf();

	private static final FluidStackNTM[] NO_FLUIDS = new FluidStackNTM[0];

	public final String name;
	public CountIngredient[] inputItem;
	public FluidStackNTM[] inputFluid = NO_FLUIDS;
	public FluidStackNTM[] outputFluid = NO_FLUIDS;
	public int duration;
	public long power;
	private WeightedList<ItemStack>[] outputItems = newOutputs(0);

	protected GenericRecipe(String name) {
		this.name = name;
	}

	public abstract GenericRecipes<?, ?> table();

	/** The recipe's registry key: its name, in its table's namespace when the name gives none. */
	public ResourceKey<Recipe<?>> recipeId() {
		ResourceLocation id = name.contains(":") ? ResourceLocation.parse(name) : ResourceLocation.fromNamespaceAndPath(table().id().getNamespace(), name);
		return ResourceKey.create(Registries.RECIPE, id);
	}

	public WeightedList<ItemStack>[] outputItems() {
		return outputItems;
	}

	private static FluidStackNTM[] fluids(RegistryFriendlyByteBuf buf) {
		FluidStackNTM[] fluids = new FluidStackNTM[buf.readInt()];
		for (int k = 0; k < fluids.length; k++) fluids[k] = FluidStackNTM.STREAM_CODEC.decode(buf);
		return fluids;
	}

	@SuppressWarnings("unchecked")
	private static WeightedList<ItemStack>[] newOutputs(int size) {
		return new WeightedList[size];
	}

	/** The tooltip lines of the recipe: its inputs. */
	public List<Component> tooltip() {
		List<Component> list = new ArrayList<>();
		input(list);
		return list;
	}

	/** One indented count-and-name line per item input (its cycling display stack) and per fluid input. */
	protected void input(List<Component> list) {
		list.add(Component.translatable("gui.recipe.input").withStyle(ChatFormatting.YELLOW));
		if (inputItem != null) {
			for (CountIngredient ingredient : inputItem) {
				ItemStack display = ingredient.extractForCyclingDisplay(20);
				if (!display.isEmpty()) list.add(Component.literal("  " + display.getCount() + "x ").append(display.getHoverName()));
			}
		}
		for (FluidStackNTM fluid : inputFluid) {
			list.add(Component.literal("  " + fluid.amount() + "mB " + BuiltInRegistries.FLUID.getKey(fluid.type())));
		}
	}

	public static <T extends GenericRecipe> MapCodec<T> mapCodec(Function<String, T> factory) {
		return RecordCodecBuilder.mapCodec(i -> i.group(
				Codec.STRING.fieldOf("name").forGetter((T r) -> r.name),
				CountIngredient.CODEC.listOf().optionalFieldOf("inputItem").forGetter((T r) -> Optional.ofNullable(r.inputItem).map(List::of)),
				FLUIDS.optionalFieldOf("inputFluid", List.of()).forGetter((T r) -> List.of(r.inputFluid)),
				FLUIDS.optionalFieldOf("outputFluid", List.of()).forGetter((T r) -> List.of(r.outputFluid)),
				OUTPUT_CODEC.listOf().optionalFieldOf("outputItems", List.of()).forGetter((T r) -> List.of(r.outputItems())),
				Codec.INT.optionalFieldOf("duration", 0).forGetter((T r) -> r.duration),
				Codec.LONG.optionalFieldOf("power", 0L).forGetter((T r) -> r.power)
		).apply(i, (name, inputs, inFluids, outFluids, outputs, duration, power) -> {
			T recipe = factory.apply(name);
			recipe.inputItem = inputs.map(list -> list.toArray(CountIngredient[]::new)).orElse(null);
			recipe.inputFluid = inFluids.toArray(NO_FLUIDS);
			recipe.outputFluid = outFluids.toArray(NO_FLUIDS);
			((GenericRecipe) recipe).outputItems = outputs.toArray(newOutputs(0));
			recipe.duration = duration;
			recipe.power = power;
			return recipe;
		}));
	}

	/** As mapCodec, with an extra part the subclass keeps: extra's fields join the recipe's, apply stores the part, extract reads it. */
	public static <T extends GenericRecipe, E> MapCodec<T> mapCodec(Function<String, T> factory, MapCodec<E> extra, BiConsumer<T, E> apply, Function<T, E> extract) {
		MapCodec<T> base = mapCodec(factory);
		return RecordCodecBuilder.mapCodec(i -> i.group(
				base.forGetter((T r) -> r),
				extra.forGetter(extract)
		).apply(i, (recipe, part) -> {
			apply.accept(recipe, part);
			return recipe;
		}));
	}

	/** As streamCodec, with the extra part sent after the recipe's own. */
	public static <T extends GenericRecipe, E> StreamCodec<RegistryFriendlyByteBuf, T> streamCodec(Function<String, T> factory,
			StreamCodec<RegistryFriendlyByteBuf, E> extra, BiConsumer<T, E> apply, Function<T, E> extract) {
		StreamCodec<RegistryFriendlyByteBuf, T> base = streamCodec(factory);
		return new StreamCodec<>() {
			@Override
			public T decode(RegistryFriendlyByteBuf buf) {
				T recipe = base.decode(buf);
				apply.accept(recipe, extra.decode(buf));
				return recipe;
			}

			@Override
			public void encode(RegistryFriendlyByteBuf buf, T recipe) {
				base.encode(buf, recipe);
				extra.encode(buf, extract.apply(recipe));
			}
		};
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
				recipe.inputFluid = fluids(buf);
				recipe.outputFluid = fluids(buf);
				recipe.duration = buf.readInt();
				recipe.power = buf.readLong();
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
				for (FluidStackNTM[] fluids : List.of(recipe.inputFluid, recipe.outputFluid)) {
					buf.writeInt(fluids.length);
					for (FluidStackNTM fluid : fluids) FluidStackNTM.STREAM_CODEC.encode(buf, fluid);
				}
				buf.writeInt(recipe.duration);
				buf.writeLong(recipe.power);
			}
		};
	}
}
