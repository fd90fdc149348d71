/*
 * Replaces how the schrabidic fluid block treats entities, neighbours and flowing. Living entities
 * inside it are slowed while falling and, on the server, hurt by acid and contaminated with
 * radiation. The original entityInside is always cancelled, so non-living entities get no effect
 * at all. Neighbour updates are cut short, and flowing becomes a reaction pass over the six
 * adjacent positions through SchrabidicReactions, the same call MixinClassicFluid makes when the
 * fluid dissipates.
 */
package com.ralvetix.mixin;

import com.selnera.backport.InsideBlockEffectApplier;
import com.selnera.backport.Orientation;
import com.selnera.blocks.fluid.BlockFluidClassicBase;
import com.selnera.blocks.fluid.BlockSchrabidic;
import com.selnera.blocks.fluid.ClassicFluid;
import com.selnera.lib.ModDamageTypes;
import com.selnera.util.ContaminationUtil;
import com.ralvetix.blocks.fluid.SchrabidicReactions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockSchrabidic.class)
public abstract class MixinBlockSchrabidic extends BlockFluidClassicBase {
    protected MixinBlockSchrabidic(ClassicFluid fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }

    @Inject(method = "entityInside", at = @At("HEAD"), cancellable = true)
    private void ralvetix$acidInsteadOfWeb(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean precise, CallbackInfo ci) {
        if (entity instanceof LivingEntity living) {
            
            Vec3 motion = entity.getDeltaMovement();
            // Only fast falls are damped, and horizontal motion is kept: a downward speed of -0.6
            // becomes -0.3, while -0.1 is left alone.
            if (motion.y < -0.2) {
                entity.setDeltaMovement(new Vec3(motion.x, motion.y * 0.5, motion.z));
            }

            // Damage and contamination happen only on the server, while the slowdown runs on both
            // sides.
            if (level instanceof ServerLevel server) {
                entity.hurt(level.damageSources().source(ModDamageTypes.ACID), 10F);
                ContaminationUtil.contaminate(living, ContaminationUtil.HazardType.RADIATION, ContaminationUtil.ContaminationType.CREATIVE, 1.0D);
            }
        }
        ci.cancel();
    }

    /**
     * Cancels neighborChanged at its first Level.getBlockState call, so only the code before that
     * call still runs.
     */
    @Inject(method = "neighborChanged", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;getBlockState(Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/level/block/state/BlockState;"), cancellable = true)
    private void ralvetix$noNeighborReaction(BlockState state, Level level, BlockPos pos, Block block, @Nullable Orientation updatedFrom, boolean notify, CallbackInfo ci) {
        ci.cancel();
    }

    @Override
    protected void flowTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        for (Direction direction : Direction.VALUES) {
            SchrabidicReactions.react(level, pos.relative(direction), random);
        }
    }
}
