/*
 * Limits lava in ExplosionTom's crater carving to the area reported by the owning explosion
 * through TomLavaReach. Columns outside the reach are haloed as soon as they are carved. Their
 * lava write is dropped, and halo calculations treat them as having no floor. Inside the reach,
 * ring tops are raised to the column's own floor. Three hooks share the ralvetix$floods test, so
 * changing it moves those boundaries together.
 */
package com.ralvetix.mixin;

import com.selnera.explosion.ExplosionTom;
import com.ralvetix.explosion.TomLavaReach;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunkSection;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "com.selnera.explosion.ExplosionTom$CraterWork")
public abstract class MixinExplosionTomCraterWork {

    /**
     * The enclosing ExplosionTom of this inner CraterWork instance, which every hook casts to
     * TomLavaReach.
     */
    @Shadow @Final ExplosionTom this$0;

    /**
     * The body never runs; this binds to CraterWork's own private haloColumn.
     */
    @Shadow private void haloColumn(LevelChunkSection[] sections, Long2ObjectOpenHashMap<BlockState> writes, int lx, int lz, int x, int z) { throw new AssertionError(); }

    /** Columns outside the lava reach get their halo right after carving. */
    @Inject(method = "carveColumn", at = @At("TAIL"))
    private void ralvetix$haloPastReach(LevelChunkSection[] sections, Long2ObjectOpenHashMap<BlockState> writes, int lx, int lz, int x, int z, CallbackInfo ci) {
        if (!((TomLavaReach) (Object) this$0).ralvetix$floods(x, z)) haloColumn(sections, writes, lx, lz, x, z);
    }

    /** Lava is only written where the reach floods the column. */
    @WrapOperation(method = "carveColumn", at = @At(value = "INVOKE", target = "Lit/unimi/dsi/fastutil/longs/Long2ObjectOpenHashMap;put(JLjava/lang/Object;)Ljava/lang/Object;", ordinal = 2))
    private Object ralvetix$lavaInReach(Long2ObjectOpenHashMap<BlockState> writes, long pos, Object lava, Operation<Object> original, @Local(argsOnly = true, ordinal = 2) int x, @Local(argsOnly = true, ordinal = 3) int z) {
        // Wraps the third put in carveColumn. Outside the reach the write is skipped and null is
        // returned, as put does for an empty key. The x and z used are the third and fourth int
        // arguments, after lx and lz.
        return ((TomLavaReach) (Object) this$0).ralvetix$floods(x, z) ? original.call(writes, pos, lava) : null;
    }

    /** Neighbours outside the reach count as having no floor. */
    @WrapOperation(method = "haloColumn", at = @At(value = "INVOKE", target = "Lcom/selnera/explosion/ExplosionTom;floor(II)I"))
    private int ralvetix$floodingNeighbours(ExplosionTom tom, int x, int z, Operation<Integer> original) {
        // Covers every floor call inside haloColumn; outside the reach it returns
        // Integer.MAX_VALUE instead of computing a floor.
        return ((TomLavaReach) (Object) tom).ralvetix$floods(x, z) ? original.call(tom, x, z) : Integer.MAX_VALUE;
    }

    /** Inside the reach the ring top is kept at least at the column's own floor. */
    @ModifyExpressionValue(method = "haloColumn", at = @At(value = "INVOKE", target = "Ljava/lang/Math;max(II)I"))
    private int ralvetix$aboveOwnFloor(int top, @Local(argsOnly = true, ordinal = 2) int x, @Local(argsOnly = true, ordinal = 3) int z) {
        TomLavaReach tom = (TomLavaReach) (Object) this$0;
        // This test uses ralvetix$inside rather than ralvetix$floods. For example, a top of 60
        // with a floor of 64 becomes 64, while a top of 70 stays 70.
        return tom.ralvetix$inside(x, z) ? Math.max(top, tom.ralvetix$floor(x, z)) : top;
    }
}
