/*
 * Registers an X-ray wavelength directly after UV in the EnumWavelengths registry, with one colour
 * value used for both colour slots.
 */
package com.ralvetix.items.machine;

import com.selnera.items.machine.EnumWavelengths;

import net.minecraft.ChatFormatting;

public final class WavelengthsSpace {
    private WavelengthsSpace() {}

    public static final EnumWavelengths XRAY = EnumWavelengths.REGISTRY.addAfter(EnumWavelengths.UV, new EnumWavelengths(
            "XRAY",
            "wavelengths.name.xray",
            "wavelengths.waveRange.xray",
            0xF8E6A7,
            0xF8E6A7,
            ChatFormatting.GOLD));
}
