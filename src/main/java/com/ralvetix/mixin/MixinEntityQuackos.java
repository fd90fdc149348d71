/*
 * Makes Quackos hard, but not impossible, to remove on the server while SpaceData.SERVER_SAFETY is
 * on. Each kill or discard attempt adds 2 to a counter and is refused, and every aiStep call
 * drains the counter by 1.
 */
package com.ralvetix.mixin;

import com.selnera.entity.mob.EntityDuck;
import com.selnera.entity.mob.EntityQuackos;
import com.ralvetix.data.SpaceData;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityQuackos.class)
public abstract class MixinEntityQuackos extends EntityDuck {

    @Unique private int ralvetix$killCounter;

    private MixinEntityQuackos(EntityType<? extends EntityDuck> type, Level level) {
        super(type, level);
    }

    @Inject(method = "remove", at = @At("HEAD"), cancellable = true)
    private void ralvetix$cullable(RemovalReason reason, CallbackInfo ci) {
        if (!this.level().isClientSide() && (reason == RemovalReason.KILLED || reason == RemovalReason.DISCARDED) && SpaceData.SERVER_SAFETY.get()) {
            ralvetix$killCounter += 2;
            // Removal goes through only once the counter exceeds 20, for example on the eleventh
            // attempt in one burst (22). super.remove calls the parent class's remove, so this
            // class's own remove body is skipped.
            if (ralvetix$killCounter > 20) {
                super.remove(reason);
            }
            ci.cancel();
        }
    }

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void ralvetix$cool(CallbackInfo ci) {
        if (ralvetix$killCounter > 0) ralvetix$killCounter--;
    }
}
