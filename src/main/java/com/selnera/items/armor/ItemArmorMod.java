/*
 * An armor mod: an item socketed into armor at its mod index (type), fitting the armor kinds it
 * names. Subclasses add their own tooltip lines, the line the armor shows while the mod is
 * installed, and optionally a client tick while the armor is worn.
 */
package com.selnera.items.armor;

import com.selnera.backport.TooltipDisplay;
import com.selnera.backport.compat.ItemCompat;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ItemArmorMod extends ItemCompat {

    /** The mod index in the armor this mod goes into. */
    public final int type;
    public final boolean helmet;
    public final boolean chestplate;
    public final boolean leggings;
    public final boolean boots;

    public ItemArmorMod(Properties properties, int type, boolean helmet, boolean chestplate, boolean leggings, boolean boots) {
        super(properties);
        this.type = type;
        this.helmet = helmet;
        this.chestplate = chestplate;
        this.leggings = leggings;
        this.boots = boots;
    }

    /** Shows the mod's own lines. */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {
        addSpecificTooltip(stack, tooltipAdder);
    }

    /** Lines describing what the mod does; none by default. */
    protected void addSpecificTooltip(ItemStack stack, Consumer<Component> tooltipAdder) {
    }

    /** The line armor shows for this mod while it is installed in armor; none by default. */
    public void addDescription(List<Component> list, ItemStack stack, ItemStack armor) {
    }

    /** Whether modUpdateClient runs each client tick while the armor is worn. */
    public boolean ticksClient() {
        return false;
    }

    /** Runs each client tick for the entity wearing armor, when ticksClient says so; nothing by default. */
    public void modUpdateClient(LivingEntity entity, ItemStack armor) {
    }
}
