/*
 * Backport of the newer game's model feature renderer; only its crumbling overlay (block-breaking
 * progress) is named.
 */
package com.selnera.backport.client.core;

public final class ModelFeatureRenderer {

	private ModelFeatureRenderer() {}

	public record CrumblingOverlay(int progress) {
	}
}
