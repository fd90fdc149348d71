/* Stand-in for Flywheel's visual: instanced drawing state of one object. */
package dev.engine_room.flywheel.api.visual;

public interface Visual {
    default void delete() {}
}
