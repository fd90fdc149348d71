/*
 * Baked model of the station solar panel. It wraps the block's baked model and keeps it; drawing
 * the panel comes with the rendering work.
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
