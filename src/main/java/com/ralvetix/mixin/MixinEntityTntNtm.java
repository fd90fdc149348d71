/*
 * Gives primed charges a random tumble for rendering. On the client, the constructor draws yaw and
 * pitch increments from a Gaussian. Each tick adds these increments to running angles after saving
 * the previous values, and the SpinningCharge getters interpolate between the two. On the server
 * the increments stay zero, so the angles never move.
 */
package com.ralvetix.mixin;

import com.selnera.backport.compat.PrimedTntCompat;
import com.selnera.entity.item.EntityTntNtm;
import com.ralvetix.entity.SpinningCharge;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityTntNtm.class)
public abstract class MixinEntityTntNtm extends PrimedTntCompat implements SpinningCharge {
    
    @Unique private float ralvetix$momentumYaw;
    @Unique private float ralvetix$momentumPitch;
    @Unique private float ralvetix$yaw, ralvetix$yawO;
    @Unique private float ralvetix$pitch, ralvetix$pitchO;
    
    private MixinEntityTntNtm(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    @Inject(method = "<init>(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/level/Level;)V", at = @At("TAIL"))
    private void ralvetix$momentum(EntityType<?> type, Level level, CallbackInfo ci) {
        if (!level.isClientSide()) return;
        ralvetix$momentumPitch = (float) (level.getRandom().nextGaussian() * 5D);
        ralvetix$momentumYaw = (float) (level.getRandom().nextGaussian() * 10D);
    }

    @Override
    public void tick() {
        super.tick();
        // The previous angles are saved before advancing, so interpolation always spans exactly
        // one tick's step.
        ralvetix$yawO = ralvetix$yaw;
        ralvetix$pitchO = ralvetix$pitch;
        ralvetix$yaw += ralvetix$momentumYaw;
        ralvetix$pitch += ralvetix$momentumPitch;
    }

    @Override
    public float ralvetix$spinYaw(float partialTicks) {
        // Linear interpolation by partial tick: yawO 30, yaw 40 and partialTicks 0.25 give 32.5.
        return Mth.lerp(partialTicks, ralvetix$yawO, ralvetix$yaw);
    }

    @Override
    public float ralvetix$spinPitch(float partialTicks) {
        return Mth.lerp(partialTicks, ralvetix$pitchO, ralvetix$pitch);
    }
}
