/*
 * Baked model of the barrel blocks. It wraps the block's baked model and keeps it; nothing draws
 * the barrel yet.
 */
package com.selnera.client.model;

import net.minecraft.client.resources.model.BakedModel;

public class BarrelModel implements BakedModel {

	private final BakedModel base;

	/** The wrapper Reg.Handle.bakedBy applies to a barrel block's model. */
	public BarrelModel(BakedModel base) {
		this.base = base;
	}
}
