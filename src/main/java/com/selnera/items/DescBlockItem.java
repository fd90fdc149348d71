/*
 * A block item that carries a number of description lines for its tooltip.
 */
package com.selnera.items;

import com.selnera.backport.TooltipDisplay;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

public class DescBlockItem extends BlockItem {

    /** How many description lines the tooltip shows. */
    public final int descLines;

    public DescBlockItem(Block block, Item.Properties props, int descLines) {
        super(block, props);
        this.descLines = descLines;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {
        for (int i = 0; i < descLines; i++) tooltipAdder.accept(Component.translatable(getDescriptionId() + ".desc." + i));
    }

    /** The game's tooltip hook reaches the five-argument form. */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, java.util.List<Component> tooltipComponents, TooltipFlag flag) {
        appendHoverText(stack, context, new TooltipDisplay(), tooltipComponents::add, flag);
    }
}
