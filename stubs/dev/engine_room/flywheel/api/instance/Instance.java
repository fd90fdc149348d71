/* Stand-in for Flywheel's instance: the per-object data of one drawn copy of a model. */
package dev.engine_room.flywheel.api.instance;

public interface Instance {
}
