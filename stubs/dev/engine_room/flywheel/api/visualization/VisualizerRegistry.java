/* Stand-in for Flywheel's visualizer registry: the visualizer set for each block entity or entity type. */
package dev.engine_room.flywheel.api.visualization;

import java.util.HashMap;
import java.util.Map;

public final class VisualizerRegistry {
    private static final Map<Object, Object> VISUALIZERS = new HashMap<>();

    private VisualizerRegistry() {}

    public static void setVisualizer(Object type, Object visualizer) { VISUALIZERS.put(type, visualizer); }

    public static Object getVisualizer(Object type) { return VISUALIZERS.get(type); }
}
