/* Stand-in for Flywheel's visualization context: what a visual is built in; nothing is drawn. */
package dev.engine_room.flywheel.api.visualization;

public interface VisualizationContext {
}
