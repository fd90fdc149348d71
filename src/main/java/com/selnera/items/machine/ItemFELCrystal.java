/*
 * A laser crystal for the free-electron laser; the crystal decides which wavelength the laser emits.
 */
package com.selnera.items.machine;

import net.minecraft.world.item.Item;

public class ItemFELCrystal extends Item {

    public final EnumWavelengths wavelength;

    public ItemFELCrystal(Item.Properties properties, EnumWavelengths wavelength) {
        super(properties);
        this.wavelength = wavelength;
    }
}
