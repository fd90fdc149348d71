/*
 * Keys of the space mod's damage types: RUN for the run effect's end, NITAN for a fatal nitan dose.
 */
package com.ralvetix.lib;

import com.ralvetix.RalveTix;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class ModDamageTypesSpace {

    public static final ResourceKey<DamageType> RUN = key("run");
    public static final ResourceKey<DamageType> NITAN = key("nitan");

    private ModDamageTypesSpace() {}

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath(RalveTix.MODID, name));
    }
}
