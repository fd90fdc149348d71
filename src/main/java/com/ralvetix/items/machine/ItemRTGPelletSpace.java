/*
 * RTG pellet whose decay product comes from an item handle and whose half-life values are set in
 * the constructor.
 */
package com.ralvetix.items.machine;

import com.selnera.items.machine.ItemRTGPellet;
import com.selnera.registration.Reg;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemRTGPelletSpace extends ItemRTGPellet {

    private final Reg.Handle<? extends Item> residual;

    public ItemRTGPelletSpace(Item.Properties props, int heat, Reg.Handle<? extends Item> residual, long halflife, double halflifeCount) {
        super(props, heat);
        this.residual = residual;
        this.setDecays(null, halflife, halflifeCount);
    }

    @Override
    public ItemStack getDecayItem() {
        // The handle is resolved on every call, so the residual item only has to exist by the time
        // decay happens.
        return new ItemStack(this.residual.get());
    }
}
