/*
 * Draws the StarDAR screen's map as a picture-in-picture element, and hands out the render
 * pipelines the map uses so they are registered with the rest.
 */
package com.ralvetix.client.gui;

import com.selnera.backport.client.gui.render.pip.PictureInPictureRenderer;
import com.selnera.backport.client.rendertype.RenderPipeline;

import java.util.function.Consumer;

public class StardarMapRenderer extends PictureInPictureRenderer<StardarMapRenderState> {

	/** Least behaviour: nothing in the tree names a pipeline of the map, so none is handed out. */
	public static void forEachPipeline(Consumer<RenderPipeline> reg) {
	}
}
