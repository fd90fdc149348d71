/* Stand-in for Flywheel's visual of one block entity. */
package dev.engine_room.flywheel.api.visual;

public interface BlockEntityVisual<T> extends Visual {
}
