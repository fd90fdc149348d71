/*
 * The newer game's render pipeline: names how a GUI or world draw is rendered.
 */
package com.selnera.backport.client.rendertype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** settings: the shaders, defines, layouts and states the pipeline was built with (by key). */
public record RenderPipeline(ResourceLocation location, Map<String, Object> settings) {

    /**
     * A pipeline with only a location carries an empty, unmodifiable settings map.
     */
    public RenderPipeline(ResourceLocation location) {
        this(location, Map.of());
    }

    /** A builder that starts from the settings of the given snippets, later ones winning. */
    public static Builder builder(Snippet... snippets) {
        Builder builder = new Builder();
        for (Snippet snippet : snippets) {
            // A later snippet replaces a key outright rather than merging, so snippets with
            // defines [A] then [B] leave [B]. List values are copied so that defines and layouts
            // added to this builder never change the snippet's own lists.
            snippet.settings().forEach((key, value) -> builder.set(key, value instanceof List<?> list ? new ArrayList<>(list) : value));
        }
        return builder;
    }

    /** A reusable, location-less set of settings. */
    public record Snippet(Map<String, Object> settings) {}

    public static final class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private ResourceLocation location;

        private Builder set(String key, Object value) {
            // A null value drops the key instead, since Map.copyOf in build and buildSnippet
            // throws on null values.
            if (value == null) settings.remove(key); else settings.put(key, value);
            return this;
        }

        /**
         * Appends to the list under key, making the list on first use; a key already holding a
         * non-list value fails here with a ClassCastException.
         */
        @SuppressWarnings("unchecked")
        private Builder add(String key, Object value) {
            ((List<Object>) settings.computeIfAbsent(key, k -> new ArrayList<>())).add(value);
            return this;
        }

        public Builder withLocation(ResourceLocation location) { this.location = location; return this; }
        public Builder withVertexShader(ResourceLocation shader) { return set("vertex", shader); }
        /**
         * A plain string names a shader in the default namespace.
         */
        public Builder withVertexShader(String shader) { return set("vertex", ResourceLocation.withDefaultNamespace(shader)); }
        public Builder withFragmentShader(ResourceLocation shader) { return set("fragment", shader); }
        public Builder withFragmentShader(String shader) { return set("fragment", ResourceLocation.withDefaultNamespace(shader)); }
        public Builder withShaderDefine(String name) { return add("defines", name); }
        /**
         * The value is folded into a single entry, so withShaderDefine("CUTOFF", 0.5F) stores
         * "CUTOFF=0.5".
         */
        public Builder withShaderDefine(String name, float value) { return add("defines", name + "=" + value); }
        public Builder withBindGroupLayout(BindGroupLayout layout) { return add("layouts", layout); }
        public Builder withColorTargetState(ColorTargetState state) { return set("color", state); }
        public Builder withDepthStencilState(DepthStencilState state) { return set("depth", state); }
        public Builder withCull(boolean cull) { return set("cull", cull); }
        /**
         * Each slot gets its own key (format0, format1 and so on), so bindings on different slots
         * do not overwrite each other.
         */
        public Builder withVertexBinding(int slot, com.mojang.blaze3d.vertex.VertexFormat format) { return set("format" + slot, format); }
        public Builder withPrimitiveTopology(PrimitiveTopology topology) { return set("topology", topology); }

        /**
         * The location stays null unless withLocation was called; the settings are copied into an
         * unmodifiable map.
         */
        public RenderPipeline build() {
            return new RenderPipeline(location, Map.copyOf(settings));
        }

        /**
         * A snippet keeps only the settings; any location set on the builder is left out.
         */
        public Snippet buildSnippet() {
            return new Snippet(Map.copyOf(settings));
        }
    }
}
