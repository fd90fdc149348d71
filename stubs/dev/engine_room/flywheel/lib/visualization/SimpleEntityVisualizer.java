/* Stand-in for Flywheel's entity visualizer builder: apply() sets the factory and the vanilla-skip test for the type. */
package dev.engine_room.flywheel.lib.visualization;

import java.util.function.Predicate;

import dev.engine_room.flywheel.api.visual.EntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public record SimpleEntityVisualizer<T extends Entity>(Factory<T> factory, Predicate<T> skipVanillaRender) {
    public EntityVisual<? super T> createVisual(VisualizationContext context, T entity, float partialTick) {
        return factory.create(context, entity, partialTick);
    }

    public static <T extends Entity> Builder<T> builder(EntityType<T> type) { return new Builder<>(type); }

    @FunctionalInterface
    public interface Factory<T extends Entity> {
        EntityVisual<? super T> create(VisualizationContext context, T entity, float partialTick);
    }

    public static final class Builder<T extends Entity> {
        private final EntityType<T> type;
        private Factory<T> factory;
        private Predicate<T> skipVanillaRender = entity -> true;

        private Builder(EntityType<T> type) { this.type = type; }

        public Builder<T> factory(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Builder<T> skipVanillaRender(Predicate<T> skipVanillaRender) {
            this.skipVanillaRender = skipVanillaRender;
            return this;
        }

        /**
         * A factory left unset is stored as null here, while Flywheel's apply rejects it with a
         * NullPointerException.
         */
        public SimpleEntityVisualizer<T> apply() {
            SimpleEntityVisualizer<T> visualizer = new SimpleEntityVisualizer<>(factory, skipVanillaRender);
            VisualizerRegistry.setVisualizer(type, visualizer);
            return visualizer;
        }
    }
}
