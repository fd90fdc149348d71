/*
 * A battery item: holds up to maxCharge energy in its stack's charge component, taking in at most
 * chargeRate and giving out at most dischargeRate per tick. empty and full make creative stacks.
 * CHARGE is declared with the core's registrar, so the class must be loaded before the
 * registration events.
 */
package com.selnera.items.machine;

import com.mojang.serialization.Codec;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemBattery extends Item {

    /** The energy a battery stack holds. */
    public static final Reg.Handle<DataComponentType<Long>> CHARGE = Library.REG.entry(Registries.DATA_COMPONENT_TYPE, "charge",
            () -> DataComponentType.<Long>builder().persistent(Codec.LONG).build());

    protected final long maxCharge;
    protected final long chargeRate;
    protected final long dischargeRate;

    public ItemBattery(Properties properties, long maxCharge, long chargeRate, long dischargeRate) {
        super(properties);
        this.maxCharge = maxCharge;
        this.chargeRate = chargeRate;
        this.dischargeRate = dischargeRate;
    }

    /** A stack of this battery holding no charge. */
    public ItemStack empty() {
        return withCharge(0L);
    }

    /** A stack of this battery charged to maxCharge. */
    public ItemStack full() {
        return withCharge(maxCharge);
    }

    private ItemStack withCharge(long charge) {
        ItemStack stack = getDefaultInstance();
        stack.set(CHARGE.get(), charge);
        return stack;
    }
}
