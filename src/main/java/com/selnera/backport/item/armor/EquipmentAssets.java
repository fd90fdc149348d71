/*
 * The newer game's equipment assets: the models an item shows when worn, named by keys in the
 * ROOT_ID registry.
 */
package com.selnera.backport.item.armor;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class EquipmentAssets {

    /** A worn model; what it draws is client rendering not in the tree. */
    public interface EquipmentAsset {
    }

    public static final ResourceKey<Registry<EquipmentAsset>> ROOT_ID =
            ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("equipment_asset"));

    private EquipmentAssets() {}
}
