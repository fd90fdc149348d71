/* Stand-in for Flywheel's visual of one entity. */
package dev.engine_room.flywheel.api.visual;

public interface EntityVisual<T> extends Visual {
}
