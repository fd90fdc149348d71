/* Stand-in for Flywheel's model: the mesh that instances draw copies of; here only a type. */
package dev.engine_room.flywheel.api.model;

public interface Model {
}
