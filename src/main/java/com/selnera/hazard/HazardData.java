/*
 * The hazards registered for one item.
 */
package com.selnera.hazard;

import java.util.ArrayList;
import java.util.List;

public class HazardData {

    public final List<HazardEntry> entries = new ArrayList<>();

    public HazardData addEntry(HazardEntry entry) {
        entries.add(entry);
        return this;
    }
}
