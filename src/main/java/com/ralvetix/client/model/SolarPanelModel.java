/*
 * Baked model of the station solar panel. It wraps the block's baked model and keeps it; nothing
 * in the tree says how the panel is drawn, so it adds nothing (least behaviour).
 */
package com.ralvetix.client.model;

import net.minecraft.client.resources.model.BakedModel;

public class SolarPanelModel implements BakedModel {

	private final BakedModel base;

	/** The wrapper Reg.Handle.bakedBy applies to the solar panel's model. */
	public SolarPanelModel(BakedModel base) {
		this.base = base;
	}
}
