/*
 * The animation rig of one space mob: its OBJ mesh (loaded on first use), its skins, which skin an
 * entity wears, the mesh groups drawn with their own texture sheets, the whole-body pose, the posed
 * groups and the shadow radius. A rig is shared by every renderer and visual of its entity type, so
 * it holds no per-entity state.
 */
package com.ralvetix.client.render.mob;

import com.selnera.client.render.flywheel.MobObjVisual;
import com.selnera.client.render.flywheel.ObjEntityVisual;
import com.selnera.render.loader.HFRWavefrontObject;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public record ObjMobRig<T extends LivingEntity>(Supplier<HFRWavefrontObject> mesh, List<ResourceLocation> skins,
                                               ToIntFunction<T> skin, Map<String, ResourceLocation> sheets,
                                               ObjEntityVisual.Pose<T> pose, List<MobObjVisual.Part<T>> parts,
                                               float shadowRadius) {

    /** What Flywheel prepares for the skin at index skinIndex; entities failing drawn are not drawn. */
    public MobObjVisual.Spec<T> spec(int skinIndex, Predicate<T> drawn) {
        return new MobObjVisual.Spec<>(mesh, skins.get(skinIndex), sheets, pose, parts, drawn);
    }
}
