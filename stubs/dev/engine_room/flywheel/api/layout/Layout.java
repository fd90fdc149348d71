/* Stand-in for Flywheel's instance data layout: the names of its elements, in order. */
package dev.engine_room.flywheel.api.layout;

import java.util.List;

public record Layout(List<String> elements) {
}
