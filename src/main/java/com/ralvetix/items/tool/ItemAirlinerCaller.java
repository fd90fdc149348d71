/*
 * The airliner bomb caller item. Nothing in the tree says what it calls in; this is the registered item.
 */
package com.ralvetix.items.tool;

import net.minecraft.world.item.Item;

public class ItemAirlinerCaller extends Item {

	public ItemAirlinerCaller(Properties properties) {
		super(properties);
	}
}
