/*
 * Item whose use is refused while the player has potion sickness; otherwise, once use finishes,
 * the inherited result is kept and, on the server, the player gets potion sickness, the RUN
 * effect, vomit particles with two sounds, and a short but very strong hunger effect.
 */
package com.ralvetix.items.food;

import com.selnera.backport.InteractionResult;
import com.selnera.config.VersatileConfig;
import com.selnera.items.special.ItemCustomLore;
import com.selnera.particle.helper.ParticleCreators;
import com.selnera.sound.EntitySounds;
import com.selnera.sound.ModSounds;
import com.ralvetix.potion.HbmPotionSpace;
import com.ralvetix.sound.ModSoundsSpace;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemAniman extends ItemCustomLore {

    private static final int HUNGER_TICKS = 60;
    /**
     * Amplifier 19 gives hunger at effect level 20.
     */
    private static final int HUNGER_AMPLIFIER = 19;
    private static final int VOMIT_COUNT = 25;

    public ItemAniman(Item.Properties p) {
        super(p);
    }

    @Override
    public InteractionResult backport$use(Level level, Player player, InteractionHand hand) {
        // Returning PASS before super is called means use never starts, so finishUsingItem cannot
        // run while sickness is active.
        if (VersatileConfig.hasPotionSickness(player))
            return InteractionResult.PASS;
        return super.backport$use(level, player, hand);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The parent result is taken first and returned unchanged, so the parent keeps control of
        // what happens to the stack.
        ItemStack result = super.finishUsingItem(stack, level, entity);
        // Effects, sounds and particles are applied only to players and only on a ServerLevel; any
        // other entity gets only the inherited behaviour.
        if (entity instanceof Player player && level instanceof ServerLevel serverLevel) {
            // This sets the sickness that the check in backport$use tests, which blocks the next
            // use.
            VersatileConfig.applyPotionSickness(player, 5);
            EntitySounds.play(player, player.getX(), player.getY(), player.getZ(), 
                ModSoundsSpace.PLAYER_OIL.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(HbmPotionSpace.RUN.get()), 100 * 2, 0));
            ParticleCreators.vomit(serverLevel, player, (byte) 0, VOMIT_COUNT);
            EntitySounds.play(player, player.getX(), player.getY(), player.getZ(), 
                ModSounds.PLAYER_VOMIT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            player.addEffect(new MobEffectInstance(MobEffects.HUNGER, HUNGER_TICKS, HUNGER_AMPLIFIER));
        }
        return result;
    }
}
