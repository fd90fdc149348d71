/*
 * The airliner bomb caller item. What it calls in comes with item use; this is the registered item.
 */
package com.ralvetix.items.tool;

import net.minecraft.world.item.Item;

public class ItemAirlinerCaller extends Item {

	public ItemAirlinerCaller(Properties properties) {
		super(properties);
	}
}
