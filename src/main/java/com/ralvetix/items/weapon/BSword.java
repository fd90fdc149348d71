/*
 * A sword item that, besides the normal hit behaviour, sets off a small block-breaking explosion
 * at a squid's position whenever it hits one.
 */
package com.ralvetix.items.weapon;

import com.selnera.backport.compat.ItemCompat;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BSword extends ItemCompat {
    private static final float SQUID_BLAST = 2.0f;

    public BSword(Properties properties) {
        super(properties);
    }

    @Override
    public void backport$hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The explosion is created only in a server level, so a client-side hit never spawns one.
        if (target instanceof Squid && target.level() instanceof ServerLevel serverLevel) {
            // The attacker is passed as the explosion source, with a radius of 2 and block
            // interaction, so nearby blocks can be destroyed.
            serverLevel.explode(attacker, target.getX(), target.getY(), target.getZ(), SQUID_BLAST, Level.ExplosionInteraction.BLOCK);
        }

        // The superclass hit logic runs after the explosion for every target, squid or not.
        super.backport$hurtEnemy(stack, target, attacker);
    }
}
