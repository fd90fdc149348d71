/*
 * Registers space content into core extension points in a single install call. It adds tooltip
 * line providers for armor and inserts, the water-table condition for infinite containers, and the
 * extra ground blocks that pumps accept. The tooltip providers and the condition are keyed by the
 * ralvetix namespace. Ground blocks are passed as suppliers, so each block is resolved when its
 * supplier is called, not while install runs.
 */
package com.ralvetix.handler.atmosphere;

import com.selnera.blockentity.machine.BlockEntityMachinePumpBase;
import com.selnera.items.armor.ItemModInsert;
import com.selnera.items.armor.ModArmorItem;
import com.selnera.items.machine.ItemFluidContainerInfinite;
import com.selnera.lib.Library;
import com.ralvetix.blocks.FloraBlocksSpace;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.items.armor.ArmorUtilSpace;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Installs space content into core's extension points: armor and insert
 * tooltip lines, the water table condition and the pumpable ground blocks.
 */
final class SpaceEnvironmentHooks {

	/**
	 * Holds only static members and is never instantiated.
	 */
	private SpaceEnvironmentHooks() { }

	/**
	 * Runs every registration in one pass, and no step here reads the result of another.
	 */
	static void install() {
		// tooltip line extension points for armor and inserts
		ModArmorItem.EXTRA_LINES.install("ralvetix", SpaceEnvironmentHooks::armorLines);
		ItemModInsert.EXTRA_LINES.install("ralvetix", SpaceEnvironmentHooks::insertLines);

		// infinite water containers follow the body's water table
		ItemFluidContainerInfinite.CONDITION.install("ralvetix", new WaterTableCondition());

		// space ground blocks the pumps accept
		BlockEntityMachinePumpBase.addGround(() -> TerrainBlocksSpace.EVE_SILT.get());
		BlockEntityMachinePumpBase.addGround(() -> TerrainBlocksSpace.EVE_ROCK.get());
		BlockEntityMachinePumpBase.addGround(() -> TerrainBlocksSpace.IKE_REGOLITH.get());
		BlockEntityMachinePumpBase.addGround(() -> ModBlocksSpace.IKE_STONE.get());
		BlockEntityMachinePumpBase.addGround(() -> ModBlocksSpace.DUNA_SANDS.get());
		// This block is looked up in the block registry by id when the supplier is called, instead
		// of coming through a holder field.
		BlockEntityMachinePumpBase.addGround(() -> BuiltInRegistries.BLOCK.get(Library.id("moon_turf")));
		BlockEntityMachinePumpBase.addGround(() -> TerrainBlocksSpace.LAYTHE_SILT.get());
		BlockEntityMachinePumpBase.addGround(() -> ModBlocksSpace.MOHO_REGOLITH.get());
		BlockEntityMachinePumpBase.addGround(() -> ModBlocksSpace.MINMUS_SMOOTH.get());
		BlockEntityMachinePumpBase.addGround(() -> TerrainBlocksSpace.VINYL_SAND.get());
		BlockEntityMachinePumpBase.addGround(() -> TerrainBlocksSpace.RUBBER_SILT.get());
		BlockEntityMachinePumpBase.addGround(() -> FloraBlocksSpace.RUBBER_GRASS.get());
	}

	// the DNS suit can breathe, other sealable armor gets a seal line
	private static void armorLines(ItemStack stack, Consumer<Component> adder) {
		// The DNS branch is checked first, so a DNS piece shows only the breathe line even if it
		// could also seal. At most one line is added.
		if(stack.getItem() instanceof ModArmorItem armor && armor.suit() == ModArmorItem.Suit.DNS) {
			adder.accept(Component.translatable("armor.canBreathe").withStyle(ChatFormatting.BLUE));
		} else if(ArmorUtilSpace.canSeal(stack)) {
			adder.accept(Component.translatable("armor.canSeal").withStyle(ChatFormatting.BLUE));
		}
	}

	// corrosion protection line for inserts
	private static void insertLines(ItemStack stack, Consumer<Component> adder) {
		// Inserts without corrosion protection add no line.
		if(ArmorUtilSpace.isCorrosionProtection(stack)) {
			adder.accept(Component.translatable("desc.ralvetix.insert.corrosionProtection")
					.withStyle(ChatFormatting.GOLD));
		}
	}
}
