/*
 * Changes the hazard entries an item stack reports: a transformer that appliesTo a stack adds to or
 * edits its entries in transform.
 */
package com.selnera.hazard.transformer;

import java.util.List;

import com.selnera.hazard.HazardEntry;

import net.minecraft.world.item.ItemStack;

public interface IHazardTransformer {

    /** Whether the transformer reads values stored on the stack itself, so results must not be cached. */
    boolean readsLiveStorage();

    boolean appliesTo(ItemStack stack);

    void transform(ItemStack stack, List<HazardEntry> entries);
}
