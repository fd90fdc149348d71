/*
 * Baked model of the Laythe kelp blocks. Family wraps the block's baked model and keeps it;
 * nothing in the tree says how the kelp is drawn, so it adds nothing (least behaviour).
 */
package com.ralvetix.client.model;

import net.minecraft.client.resources.model.BakedModel;

public final class KelpModel {

	private KelpModel() {}

	/** The wrapper Reg.Handle.bakedBy applies to each kelp block's model. */
	public static final class Family implements BakedModel {

		private final BakedModel base;

		public Family(BakedModel base) {
			this.base = base;
		}
	}
}
