/*
 * A drinkable flask. CONSUMABLE is the consumable component flask items share; a drink uses one up.
 */
package com.selnera.items.food;

import com.selnera.backport.compat.ItemCompat;
import com.selnera.backport.item.food.Consumable;
import com.selnera.backport.item.food.Consumables;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFlask extends ItemCompat {

    /** Least behaviour: nothing sets a flask apart from any other drink, so it is the default drink. */
    public static final Consumable CONSUMABLE = Consumables.DEFAULT_DRINK;

    public ItemFlask(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack left = super.finishUsingItem(stack, level, entity);
        left.shrink(1);
        return left;
    }
}
