/*
 * Marks a block-entity renderer whose render-state extraction reads only its block entity and
 * writes only the given state, so extraction may run for many block entities at once.
 */
package com.selnera.lib.crankshaft;

public interface ConcurrentRenderStateExtraction {
}
