/*
 * One hazard of an item: its kind, its base level and the modifiers that change the level.
 */
package com.selnera.hazard;

import com.selnera.hazard.modifier.HazardModifier;
import com.selnera.hazard.type.IHazardType;

import java.util.ArrayList;
import java.util.List;

public class HazardEntry {

    public final IHazardType type;
    public final double baseLevel;
    public final List<HazardModifier> mods = new ArrayList<>();

    public HazardEntry(IHazardType type, double baseLevel) {
        this.type = type;
        this.baseLevel = baseLevel;
    }

    public HazardEntry addMod(HazardModifier mod) {
        mods.add(mod);
        return this;
    }
}
