/*
 * A container that never runs dry: it gives its fluid without end, as long as every condition
 * addons install through CONDITION lets it operate. Carried on the server, the conditions sample
 * the world; the tooltip describes them.
 */
package com.selnera.items.machine;

import com.selnera.registration.ExtensionPoint;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

public class ItemFluidContainerInfinite extends Item {

    /** Conditions on where the containers work. */
    public static final ExtensionPoint<Condition> CONDITION = new ExtensionPoint<>();

    /** A condition: sample reads the world into the stack, operates answers from the stack, describe adds tooltip lines. */
    public interface Condition {
        boolean operates(ItemFluidContainerInfinite item, ItemStack stack);
        void sample(ItemFluidContainerInfinite item, ItemStack stack, ServerLevel level);
        void describe(ItemFluidContainerInfinite item, ItemStack stack, Consumer<Component> adder);
    }

    private final Fluid fluid;

    public ItemFluidContainerInfinite(Properties properties, Fluid fluid) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid fluid() {
        return fluid;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level instanceof ServerLevel server) CONDITION.values().forEach(condition -> condition.sample(this, stack, server));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag flag) {
        CONDITION.values().forEach(condition -> condition.describe(this, stack, tooltipComponents::add));
    }
}
