/*
 * The slots one row of a page places: inputs, outputs and catalysts at panel positions, each with
 * the items or fluids it shows, an optional slot background and extra tooltip lines.
 */
package com.selnera.integration.recipeviewer;

import com.selnera.inventory.fluid.FluidStackNTM;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;

public final class PageLayout {

    public enum Role { INPUT, OUTPUT, CATALYST }

    /** Adds tooltip lines for a slot. */
    public interface Tooltip {
        void add(Slot shown, Consumer<Component> lines);
    }

    /** One placed slot; shown holds ItemStacks and FluidStackNTMs in the order given. */
    public static final class Slot {
        public final Role role;
        public final int x;
        public final int y;
        public boolean background;
        public final List<Object> shown = new ArrayList<>();
        public final List<Tooltip> tooltips = new ArrayList<>();

        Slot(Role role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public Slot background() {
            background = true;
            return this;
        }

        public Slot fluid(FluidStackNTM stack) {
            shown.add(stack);
            return this;
        }

        public Slot fluid(Fluid fluid, int amount) {
            return fluid(new FluidStackNTM(fluid, amount));
        }

        /** A fluid with no amount, as a type only. */
        public Slot fluid(Fluid fluid) {
            return fluid(fluid, 0);
        }

        public Slot item(ItemStack stack) {
            shown.add(stack);
            return this;
        }

        public Slot item(ItemLike item) {
            return item(new ItemStack(item));
        }

        public Slot items(List<ItemStack> stacks) {
            shown.addAll(stacks);
            return this;
        }

        public Slot tooltip(Tooltip tooltip) {
            tooltips.add(tooltip);
            return this;
        }
    }

    public final List<Slot> slots = new ArrayList<>();

    public Slot input(int x, int y) {
        return add(Role.INPUT, x, y);
    }

    public Slot output(int x, int y) {
        return add(Role.OUTPUT, x, y);
    }

    public Slot catalyst(int x, int y) {
        return add(Role.CATALYST, x, y);
    }

    private Slot add(Role role, int x, int y) {
        Slot slot = new Slot(role, x, y);
        slots.add(slot);
        return slot;
    }
}
