/*
 * Backport of the newer game's camera render state, passed through to submit.
 */
package com.selnera.backport.client.core;

public class CameraRenderState {
}
