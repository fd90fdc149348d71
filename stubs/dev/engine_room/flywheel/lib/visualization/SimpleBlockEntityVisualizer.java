/* Stand-in for Flywheel's block-entity visualizer builder: apply() sets the factory for the type. */
package dev.engine_room.flywheel.lib.visualization;

import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public record SimpleBlockEntityVisualizer<T extends BlockEntity>(Factory<T> factory) {
    public BlockEntityVisual<? super T> createVisual(VisualizationContext context, T blockEntity, float partialTick) {
        return factory.create(context, blockEntity, partialTick);
    }

    public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) { return new Builder<>(type); }

    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        BlockEntityVisual<? super T> create(VisualizationContext context, T blockEntity, float partialTick);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntityType<T> type;
        private Factory<T> factory;

        private Builder(BlockEntityType<T> type) { this.type = type; }

        public Builder<T> factory(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        /**
         * A factory left unset is stored as null here, while Flywheel's apply throws a
         * NullPointerException; this builder also lacks Flywheel's skipVanillaRender setting.
         */
        public SimpleBlockEntityVisualizer<T> apply() {
            SimpleBlockEntityVisualizer<T> visualizer = new SimpleBlockEntityVisualizer<>(factory);
            VisualizerRegistry.setVisualizer(type, visualizer);
            return visualizer;
        }
    }
}
