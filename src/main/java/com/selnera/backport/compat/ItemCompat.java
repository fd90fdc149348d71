/*
 * Base for items written against the newer game's item hooks: use, use on a block, hitting an
 * entity and the tooltip with its display settings. The defaults do nothing and pass; the game's
 * own hooks reach them.
 */
package com.selnera.backport.compat;

import com.selnera.backport.InteractionResult;
import com.selnera.backport.TooltipDisplay;
import com.selnera.backport.item.food.Consumable;
import com.selnera.backport.item.food.ConsumableRegistry;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemCompat extends Item {

    public ItemCompat(Properties properties) {
        super(properties);
    }

    /** Using the item in the air: as in the newer game, a consumable or food starts being used (SUCCESS); others PASS. */
    public InteractionResult backport$use(Level level, Player player, InteractionHand hand) {
        if (getDefaultInstance().get(ConsumableRegistry.CONSUMABLE) == null) return InteractionResult.valueOf(super.use(level, player, hand).name());
        player.startUsingItem(hand);
        return InteractionResult.SUCCESS;
    }

    /** As in the newer game, using a consumable takes its consume seconds. */
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        Consumable consumable = getDefaultInstance().get(ConsumableRegistry.CONSUMABLE);
        return consumable != null ? (int) (consumable.consumeSeconds() * 20) : super.getUseDuration(stack, entity);
    }

    /** The game's use in the air reaches backport$use; its result is passed back under the same name. */
    @Override
    public net.minecraft.world.InteractionResult use(Level level, Player player, InteractionHand hand) {
        return net.minecraft.world.InteractionResult.valueOf(backport$use(level, player, hand).name());
    }

    /** Using the item on a block; PASS lets the interaction go on. */
    public InteractionResult backport$useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** The game's use on a block reaches backport$useOn; its result is passed back under the same name. */
    @Override
    public net.minecraft.world.InteractionResult useOn(UseOnContext context) {
        return net.minecraft.world.InteractionResult.valueOf(backport$useOn(context).name());
    }

    /** Called after the item hit target; the base item does nothing more. */
    public void backport$hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    /** The game's hit hook reaches backport$hurtEnemy. */
    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        backport$hurtEnemy(stack, target, attacker);
        return false;
    }

    /** Adds the item's tooltip lines through tooltipAdder; the base item adds none. */
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {
    }

    /** The game's tooltip hook reaches the five-argument form. */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag flag) {
        appendHoverText(stack, context, new TooltipDisplay(), tooltipComponents::add, flag);
    }
}
