/*
 * An oxygen tank armor mod for the helmet, socketed at the given mod index (the LOX tank refills
 * the helmet's mod at index 1). Its stack holds up to capacity millibuckets of oxygen, which
 * machines and the LOX tank fill and a helmet's wearer breathes where there is no air.
 */
package com.ralvetix.items.armor;

import com.mojang.serialization.Codec;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.items.armor.ItemArmorMod;
import com.selnera.items.machine.IFluidContainerItem;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public class ItemModOxy extends ItemArmorMod implements IFluidContainerItem {
    /** The oxygen a tank stack holds, in millibuckets. */
    public static final Reg.Handle<DataComponentType<Integer>> OXYGEN = RalveTix.REG.entry(Registries.DATA_COMPONENT_TYPE, "oxygen",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).build());

    /** Oxygen the tank holds, in millibuckets. */
    public final int capacity;
    /** Oxygen used per use. */
    public final int consumption;

    public ItemModOxy(Item.Properties properties, int capacity, int consumption, int slot) {
        super(properties, slot, true, false, false, false);
        this.capacity = capacity;
        this.consumption = consumption;
    }

    @Override
    public boolean machineFillable() {
        return true;
    }

    /** Takes in oxygen only, up to capacity; the pressure is not checked. */
    @Override
    public int fill(ItemStack stack, Fluid type, int amount, int pressure) {
        if (type != NTMFluids.OXYGEN) return 0;
        int held = stack.getOrDefault(OXYGEN.get(), 0), taken = Math.min(amount, capacity - held);
        if (taken > 0) stack.set(OXYGEN.get(), held + taken);
        return taken;
    }
}
