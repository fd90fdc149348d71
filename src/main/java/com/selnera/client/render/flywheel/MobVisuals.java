/*
 * Flywheel visualizers for mobs drawn with shared vanilla-style models, such as the creepers.
 */
package com.selnera.client.render.flywheel;

import dev.engine_room.flywheel.api.visual.EntityVisual;
import dev.engine_room.flywheel.lib.visualization.SimpleEntityVisualizer;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class MobVisuals {

    /** The instanced creeper of one entity, skinned with texture and scaled by scale. */
    public record Creeper(Entity entity, ResourceLocation texture, float scale) implements EntityVisual<Entity> {}

    private MobVisuals() {}

    /** Draws entities of type as instanced creepers; the texture is asked when a visual is made. */
    public static <T extends Entity> void creeper(EntityType<T> type, Supplier<ResourceLocation> texture, float scale) {
        SimpleEntityVisualizer.builder(type)
                .factory((context, entity, partialTick) -> new Creeper(entity, texture.get(), scale))
                .apply();
    }
}
