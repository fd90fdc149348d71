/*
 * The newer game's colour target state: the blend a pipeline writes colour with.
 */
package com.selnera.backport.client.rendertype;

public record ColorTargetState(BlendFunction blend) {
}
