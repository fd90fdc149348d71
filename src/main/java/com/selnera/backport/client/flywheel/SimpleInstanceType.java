/*
 * An instance type put together from parts: the factory that makes an instance, the data layout,
 * the seed that fills a new instance's starting values, and the vertex and cull shaders. Types
 * that share the layout and seed of another keep its instance data format.
 */
package com.selnera.backport.client.flywheel;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.api.layout.Layout;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

public record SimpleInstanceType<I extends Instance>(Factory<I> factory, Layout layout, Consumer<? super I> seed,
        ResourceLocation vertexShader, ResourceLocation cullShader) implements InstanceType<I> {

    /** Makes an instance of the type. */
    @FunctionalInterface
    public interface Factory<I extends Instance> {
        I create(InstanceType<I> type);
    }

    public static <I extends Instance> Builder<I> builder(Factory<I> factory) {
        return new Builder<>(factory);
    }

    /** Least behaviour: a new instance from the factory, given its starting values by the seed. */
    @Override
    public I create() {
        I instance = factory.create(this);
        seed.accept(instance);
        return instance;
    }

    public static final class Builder<I extends Instance> {
        private final Factory<I> factory;
        private Layout layout;
        private Consumer<? super I> seed = instance -> {};
        private ResourceLocation vertexShader;
        private ResourceLocation cullShader;

        private Builder(Factory<I> factory) {
            this.factory = factory;
        }

        public Builder<I> layout(Layout layout) {
            this.layout = layout;
            return this;
        }

        public Builder<I> seed(Consumer<? super I> seed) {
            this.seed = seed;
            return this;
        }

        public Builder<I> vertexShader(ResourceLocation vertexShader) {
            this.vertexShader = vertexShader;
            return this;
        }

        public Builder<I> cullShader(ResourceLocation cullShader) {
            this.cullShader = cullShader;
            return this;
        }

        public SimpleInstanceType<I> build() {
            return new SimpleInstanceType<>(factory, layout, seed, vertexShader, cullShader);
        }
    }
}
