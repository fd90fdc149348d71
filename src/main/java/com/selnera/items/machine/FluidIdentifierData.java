/*
 * What a fluid identifier is set to: its primary fluid.
 */
package com.selnera.items.machine;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public record FluidIdentifierData(Fluid primary) {

    /**
     * An identifier set to no fluid, holding the registry's empty fluid rather than null.
     */
    public static final FluidIdentifierData EMPTY = new FluidIdentifierData(Fluids.EMPTY);

    /**
     * Saves only the fluid's registry name as a plain string, with no wrapping object; decoding
     * looks the name up in the fluid registry.
     */
    public static final Codec<FluidIdentifierData> CODEC = BuiltInRegistries.FLUID.byNameCodec().xmap(FluidIdentifierData::new, FluidIdentifierData::primary);
}
