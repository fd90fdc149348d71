/*
 * The wavelengths a free-electron laser can emit, kept in REGISTRY in ascending order of energy.
 * Not a Java enum, so addons can slot their own wavelengths in between with addAfter.
 */
package com.selnera.items.machine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public final class EnumWavelengths {

    public static final WavelengthRegistry REGISTRY = new WavelengthRegistry();

    public static final EnumWavelengths UV = REGISTRY.add(new EnumWavelengths(
            "UV", "wavelengths.name.uv", "wavelengths.waveRange.uv", 0x8000FF, 0x8000FF, ChatFormatting.DARK_PURPLE));

    public final String name;
    public final String nameKey;
    public final String rangeKey;
    /** The beam's colour and its second render colour, as 0xRRGGBB. */
    public final int color, color2;
    /** The text colour of the wavelength's name in tooltips. */
    public final ChatFormatting textColor;

    public EnumWavelengths(String name, String nameKey, String rangeKey, int color, int color2, ChatFormatting textColor) {
        this.name = name;
        this.nameKey = nameKey;
        this.rangeKey = rangeKey;
        this.color = color;
        this.color2 = color2;
        this.textColor = textColor;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The wavelengths in order. */
    public static final class WavelengthRegistry {
        private final List<EnumWavelengths> values = new ArrayList<>();

        private WavelengthRegistry() {}

        EnumWavelengths add(EnumWavelengths value) {
            values.add(value);
            return value;
        }

        /** Puts value right after anchor; returns value. */
        public EnumWavelengths addAfter(EnumWavelengths anchor, EnumWavelengths value) {
            int at = values.indexOf(anchor);
            if (at < 0) throw new IllegalArgumentException("Wavelength " + anchor + " is not registered");
            values.add(at + 1, value);
            return value;
        }
    }
}
