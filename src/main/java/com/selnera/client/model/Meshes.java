/*
 * Loads OBJ meshes by resource location. Callers wrap the load in a memoizing supplier, so a mesh
 * is read the first time it is needed and not while classes load.
 */
package com.selnera.client.model;

import com.selnera.render.loader.HFRWavefrontObject;

import net.minecraft.resources.ResourceLocation;

public final class Meshes {

	private Meshes() {}

	/** The mesh at location; each call loads it anew. */
	public static HFRWavefrontObject load(ResourceLocation location) {
		return new HFRWavefrontObject(location);
	}
}
