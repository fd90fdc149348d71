/*
 * The StarDAR screen's map as a picture-in-picture element; RocketryClient keys the map's renderer
 * by this class. Least behaviour: nothing in the tree says what the map shows, so it holds nothing.
 */
package com.ralvetix.client.gui;

import com.selnera.backport.client.gui.state.pip.PictureInPictureRenderState;

public record StardarMapRenderState() implements PictureInPictureRenderState {
}
