/*
 * The newer game's render setup: a pipeline plus the textures bound to its samplers.
 */
package com.selnera.backport.client.rendertype;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * The textures map of a built setup is a Map.copyOf snapshot, so it cannot be changed, and later
 * withTexture calls on the same builder do not reach it.
 */
public record RenderSetup(RenderPipeline pipeline, Map<String, ResourceLocation> textures) {

    public static Builder builder(RenderPipeline pipeline) {
        return new Builder(pipeline);
    }

    public static final class Builder {
        private final RenderPipeline pipeline;
        private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

        Builder(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        /**
         * A second call with the same sampler name replaces the texture given before.
         */
        public Builder withTexture(String sampler, ResourceLocation texture) {
            textures.put(sampler, texture);
            return this;
        }

        public RenderSetup createRenderSetup() {
            // Map.copyOf rejects a null sampler or texture with a NullPointerException, and the
            // copy keeps no insertion order.
            return new RenderSetup(pipeline, Map.copyOf(textures));
        }
    }
}
