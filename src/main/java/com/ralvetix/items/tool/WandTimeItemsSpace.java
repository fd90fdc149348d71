/*
 * Registers the time wand as an unstackable item and places it in the consumables creative tab
 * just before the custom machine structure entry.
 */
package com.ralvetix.items.tool;

import com.selnera.items.CreativeContents;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class WandTimeItemsSpace {
	public static final Reg.Handle<ItemWandTimeSpace> WAND_TIME = RalveTix.REG.item("wand_time", ItemWandTimeSpace::new, () -> new Item.Properties().stacksTo(1));

	private WandTimeItemsSpace() {
	}

	static {
		// The insertion happens in the static initializer, so it takes effect only once this class
		// has been loaded.
		CreativeContents.insertBefore(CreativeContents.Tab.CONSUMABLES, Library.id("structure_custommachine"), () -> new ItemStack(WAND_TIME.get()));
	}
}
