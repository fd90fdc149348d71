/*
 * The space mod's infusion flasks, one per EnumInfusion constant, joined to the core's flask family.
 * Drinking the nitan flask gives the drinker the NITAN effect and raises its nitan count.
 */
package com.ralvetix.items.food;

import com.ralvetix.extprop.SpacePlayerProps;
import com.ralvetix.potion.HbmPotionSpace;
import com.selnera.items.food.ItemFlask;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFlaskSpace extends ItemFlask {

    /** The space mod's infusions. */
    public enum EnumInfusion {
        NITAN
    }

    final EnumInfusion infusion;

    public ItemFlaskSpace(Properties properties, EnumInfusion infusion) {
        super(properties);
        this.infusion = infusion;
    }

    /** Least behaviour: nothing names the effect's length, so NITAN lasts a minute. */
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (infusion == EnumInfusion.NITAN && !level.isClientSide() && entity instanceof Player player) {
            player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(HbmPotionSpace.NITAN.get()), 1200, 0));
            SpacePlayerProps.addNitan(player);
        }
        return super.finishUsingItem(stack, level, entity);
    }
}
