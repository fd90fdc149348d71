/*
 * Defines a vacuum circuit recipe whose item inputs split into a wafer group, held in the
 * inherited inputItem, and an extra pcb group. The pcb group travels through both codecs via the
 * converters below, and it is listed in the tooltip after the inherited input lines.
 */
package com.ralvetix.inventory.recipes;

import com.selnera.backport.RecipeSerializers;
import com.selnera.inventory.recipes.ingredient.CountIngredient;
import com.selnera.inventory.recipes.loader.GenericRecipe;
import com.selnera.inventory.recipes.loader.GenericRecipes;
import com.mojang.serialization.MapCodec;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class VacuumCircuitRecipe extends GenericRecipe {
	private static final CountIngredient[] EMPTY_GROUP = new CountIngredient[0];
	/**
	 * A missing pcb key decodes as an empty list, so JSON without it yields a recipe with no pcb
	 * group.
	 */
	private static final MapCodec<List<CountIngredient>> PCB_MAP_CODEC = CountIngredient.CODEC.listOf().optionalFieldOf("pcb", List.of());
	private static final StreamCodec<RegistryFriendlyByteBuf, List<CountIngredient>> PCB_STREAM_CODEC = CountIngredient.STREAM_CODEC.apply(ByteBufCodecs.list());

	/**
	 * These convert between the list form the codecs use and the array kept in the field;
	 * EXTRACT_PCB wraps the array as a fixed-size list view.
	 */
	private static final BiConsumer<VacuumCircuitRecipe, List<CountIngredient>> APPLY_PCB = (recipe, pcb) -> recipe.pcb = pcb.toArray(CountIngredient[]::new);
	private static final Function<VacuumCircuitRecipe, List<CountIngredient>> EXTRACT_PCB = recipe -> Arrays.asList(recipe.pcb);

	public static final MapCodec<VacuumCircuitRecipe> MAP_CODEC = mapCodec(VacuumCircuitRecipe::new, VacuumCircuitRecipe.PCB_MAP_CODEC, VacuumCircuitRecipe.APPLY_PCB, VacuumCircuitRecipe.EXTRACT_PCB);
	public static final StreamCodec<RegistryFriendlyByteBuf, VacuumCircuitRecipe> STREAM_CODEC = streamCodec(VacuumCircuitRecipe::new, VacuumCircuitRecipe.PCB_STREAM_CODEC, VacuumCircuitRecipe.APPLY_PCB, VacuumCircuitRecipe.EXTRACT_PCB);
	public static final RecipeSerializer<VacuumCircuitRecipe> SERIALIZER = RecipeSerializers.of(MAP_CODEC, STREAM_CODEC);

	public CountIngredient[] pcb = EMPTY_GROUP;

	public VacuumCircuitRecipe(String name) {
		super(name);
	}

	public VacuumCircuitRecipe setPcb(CountIngredient... pcb) {
		this.pcb = pcb;
		return this;
	}

	public CountIngredient[] wafer() {
		// A null inputItem becomes an empty group, so the table's indexing and matching can
		// iterate it without a null check.
		return this.inputItem == null ? EMPTY_GROUP : this.inputItem;
	}

	public ItemStack output() {
		// Draws from the first output entry with the shared RNG, and an empty draw gives
		// ItemStack.EMPTY; index 0 must exist.
		return outputItems()[0].getRandom(GenericRecipes.RNG).orElse(ItemStack.EMPTY);
	}

	public Item previewItem() {
		// Takes the first weighted choice of the first output entry rather than a random one, so
		// the preview does not change between calls.
		return outputItems()[0].unwrap().getFirst().value().getItem();
	}

	@Override
	protected void input(List<Component> list) {
		super.input(list);
		// Each pcb ingredient adds an indented gray count-and-name line, and ingredients whose
		// display stack is empty add nothing.
		for (CountIngredient ingredient : this.pcb) {
			ItemStack display = ingredient.extractForCyclingDisplay(20);
			if (!display.isEmpty())
				list.add(Component.literal("  " + display.getCount() + "x ").withStyle(ChatFormatting.GRAY).append(display.getHoverName()));
		}
	}

	@Override
	public GenericRecipes<?, ?> table() {
		return VacuumCircuitRecipes.INSTANCE;
	}
}
