/*
 * Marks infinite water containers whose fluid differs from the level's groundwater, by storing the
 * mismatch in a data component on the stack. sample writes or clears that component using the
 * server level, and operates reads only whether it is present. describe turns the stored fluid
 * into tooltip lines. Whether a stack works therefore reflects its last sample, not its current
 * position.
 */
package com.ralvetix.handler.atmosphere;

import com.selnera.api.environment.Environment;
import com.selnera.inventory.fluid.NTMFluidProperties;
import com.selnera.items.ModItems;
import com.selnera.items.machine.ItemFluidContainerInfinite;
import com.ralvetix.items.ModDataComponentsSpace;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * The water table condition of the infinite water containers: they stop
 * working where the body's groundwater differs from their fluid, and the
 * tooltip shows why.
 */
final class WaterTableCondition implements ItemFluidContainerInfinite.Condition {

	// only the infinite water containers depend on the water table
	private static boolean requiresTable(ItemFluidContainerInfinite item) {
		// Compares identity against the two registered water items, so sample never marks any
		// other infinite container.
		return item == ModItems.INF_WATER.get()
				|| item == ModItems.INF_WATER_MK2.get();
	}

	@Override
	public boolean operates(ItemFluidContainerInfinite item, ItemStack stack) {
		// Depends only on the component, so an unmarked stack of any item operates.
		return !stack.has(ModDataComponentsSpace.INCOMPATIBLE_TABLE.get());
	}

	@Override
	public void sample(ItemFluidContainerInfinite item, ItemStack stack, ServerLevel world) {
		if(!requiresTable(item))
			return;
		// null when the body has no water table
		Fluid table = Environment.groundwater(world);
		// A matching table clears any earlier mark.
		if(table == item.fluid()) {
			if(stack.has(ModDataComponentsSpace.INCOMPATIBLE_TABLE.get()))
				stack.remove(ModDataComponentsSpace.INCOMPATIBLE_TABLE.get());
			return;
		}
		// A missing water table is stored as the empty fluid, which describe reads as dry.
		Fluid shown = table == null ? Fluids.EMPTY : table;
		// Writing only on change leaves a stack whose mark already holds this fluid untouched.
		if(stack.get(ModDataComponentsSpace.INCOMPATIBLE_TABLE.get()) != shown)
			stack.set(ModDataComponentsSpace.INCOMPATIBLE_TABLE.get(), shown);
	}

	@Override
	public void describe(ItemFluidContainerInfinite item, ItemStack stack, Consumer<Component> adder) {
		Fluid current = stack.get(ModDataComponentsSpace.INCOMPATIBLE_TABLE.get());
		if(current == null)
			return;
		// The empty fluid means the body has no water table. In that case the dry and release
		// lines replace the incompatible and current-fluid lines.
		boolean dry = current == Fluids.EMPTY;
		adder.accept(Component.translatable(dry
				? "desc.ralvetix.infiniteFluid.dry" : "desc.ralvetix.infiniteFluid.incompatible"));
		// The required-fluid line appears in both cases.
		adder.accept(Component.translatable("desc.ralvetix.infiniteFluid.requires",
				NTMFluidProperties.getDisplayName(item.fluid())));
		adder.accept(dry
				? Component.translatable("desc.ralvetix.infiniteFluid.release")
				: Component.translatable("desc.ralvetix.infiniteFluid.current",
						NTMFluidProperties.getDisplayName(current)));
	}
}
