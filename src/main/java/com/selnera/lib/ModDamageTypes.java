/*
 * Keys of the core's damage types: ACID for corrosive fluids such as schrabidic acid.
 */
package com.selnera.lib;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public final class ModDamageTypes {

    public static final ResourceKey<DamageType> ACID = ResourceKey.create(Registries.DAMAGE_TYPE, Library.id("acid"));

    private ModDamageTypes() {}
}
