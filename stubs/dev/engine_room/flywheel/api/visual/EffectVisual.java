/* Stand-in for Flywheel's visual of one effect, such as a particle. */
package dev.engine_room.flywheel.api.visual;

public interface EffectVisual<T> extends Visual {
}
