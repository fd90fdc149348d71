/*
 * Backport of the newer game's picture-in-picture render state: the snapshot of a GUI element that
 * a picture-in-picture renderer draws into its own texture. Least behaviour: callers use it only
 * as a type to key renderers by, so it declares nothing.
 */
package com.selnera.backport.client.gui.state.pip;

public interface PictureInPictureRenderState {
}
