/*
 * Gives a stack the radiation hazard stored on it: a stack carrying a HAZ_RADIATION component gets
 * a RADIATION entry at that level.
 */
package com.selnera.hazard.transformer;

import com.selnera.hazard.HazardEntry;
import com.selnera.hazard.HazardRegistry;
import com.selnera.items.ModDataComponents;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class HazardTransformerRadiationNBT implements IHazardTransformer {

    @Override
    public boolean readsLiveStorage() {
        return false;
    }

    @Override
    public boolean appliesTo(ItemStack stack) {
        return stack.has(ModDataComponents.HAZ_RADIATION.get());
    }

    @Override
    public void transform(ItemStack stack, List<HazardEntry> entries) {
        entries.add(new HazardEntry(HazardRegistry.RADIATION, stack.getOrDefault(ModDataComponents.HAZ_RADIATION.get(), 0F)));
    }
}
