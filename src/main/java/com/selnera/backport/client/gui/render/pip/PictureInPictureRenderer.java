/*
 * Backport of the newer game's picture-in-picture renderer: draws one kind of render state into
 * its own texture, which the GUI then shows. Least behaviour: callers only register renderers by
 * their state class, so it declares nothing.
 */
package com.selnera.backport.client.gui.render.pip;

import com.selnera.backport.client.gui.state.pip.PictureInPictureRenderState;

public abstract class PictureInPictureRenderer<T extends PictureInPictureRenderState> {
}
