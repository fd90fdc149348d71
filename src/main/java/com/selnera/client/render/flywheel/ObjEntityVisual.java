/*
 * Shapes shared by the Flywheel visuals that draw an entity from an OBJ mesh.
 */
package com.selnera.client.render.flywheel;

import org.joml.Matrix4f;

public final class ObjEntityVisual {

    private ObjEntityVisual() {}

    /** Moves, turns or scales pose for entity at a partial tick; poses multiply onto the one given. */
    @FunctionalInterface
    public interface Pose<T> {
        void apply(Matrix4f pose, T entity, float partialTick);
    }
}
