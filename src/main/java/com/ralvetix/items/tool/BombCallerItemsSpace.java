/*
 * Registers the airliner bomb caller as an unstackable item and places it in the consumables
 * creative tab directly after the atomic bomb caller.
 */
package com.ralvetix.items.tool;

import com.selnera.items.CreativeContents;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class BombCallerItemsSpace {
	public static final Reg.Handle<ItemAirlinerCaller> AIRLINER = RalveTix.REG.item("bomb_caller_airliner", ItemAirlinerCaller::new, () -> new Item.Properties().stacksTo(1));

	private BombCallerItemsSpace() {
	}

	static {
		// This runs in the static initializer, so the tab entry is only inserted once this class
		// has been loaded. The supplier builds a fresh stack each time it is called.
		CreativeContents.insertAfter(CreativeContents.Tab.CONSUMABLES, Library.id("bomb_caller_atomic_bomb"), () -> new ItemStack(AIRLINER.get()));
	}
}
