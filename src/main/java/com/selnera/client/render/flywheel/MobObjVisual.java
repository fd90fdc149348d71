/*
 * A Flywheel visual that draws a mob from an OBJ mesh, one instance per posed mesh group. A rig
 * hands over a Spec for one skin; prepare turns it, once Flywheel resources are ready, into a
 * Prepared that tells each group's texture (its own sheet, else the skin), and every visual of
 * that skin shares it. Each group is posed by the whole-body pose and then by its own.
 */
package com.selnera.client.render.flywheel;

import com.selnera.render.loader.HFRWavefrontObject;

import dev.engine_room.flywheel.api.visual.EntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MobObjVisual<T extends LivingEntity> implements EntityVisual<T> {

    /** One mesh group and the pose applied to it after the whole-body pose. */
    public record Part<T>(String group, ObjEntityVisual.Pose<T> pose) {
        public static <T> Part<T> at(String group, ObjEntityVisual.Pose<T> pose) {
            return new Part<>(group, pose);
        }

        /** A group that only follows the whole-body pose. */
        public static <T> Part<T> of(String group) {
            return new Part<>(group, (pose, entity, partialTick) -> {});
        }
    }

    /**
     * What a rig gives for one skin: the mesh (not loaded yet), the skin, the groups with their own
     * sheets, the whole-body pose, the posed groups and which entities are drawn.
     */
    public record Spec<T>(Supplier<HFRWavefrontObject> mesh, ResourceLocation skin, Map<String, ResourceLocation> sheets,
                          ObjEntityVisual.Pose<T> body, List<Part<T>> parts, Predicate<T> drawn) {}

    /** A prepared group: its part and the texture it is drawn with. */
    public record Textured<T>(Part<T> part, ResourceLocation texture) {}

    /** One skin made ready for drawing; the mesh is still loaded only when first drawn. */
    public record Prepared<T>(Supplier<HFRWavefrontObject> mesh, ObjEntityVisual.Pose<T> body,
                              List<Textured<T>> groups, Predicate<T> drawn) {}

    private final T entity;
    private final Prepared<T> prepared;

    public MobObjVisual(VisualizationContext context, T entity, float partialTick, Prepared<T> prepared) {
        this.entity = entity;
        this.prepared = prepared;
    }

    public static <T> Prepared<T> prepare(Spec<T> spec) {
        List<Textured<T>> groups = spec.parts().stream()
                .map(part -> new Textured<>(part, spec.sheets().getOrDefault(part.group(), spec.skin())))
                .toList();
        return new Prepared<>(spec.mesh(), spec.body(), groups, spec.drawn());
    }
}
