/* Stand-in for Flywheel's per-level visualization manager. */
package dev.engine_room.flywheel.api.visualization;

public interface VisualizationManager {
}
