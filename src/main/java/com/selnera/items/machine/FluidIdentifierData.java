/*
 * What a fluid identifier is set to: its primary fluid.
 */
package com.selnera.items.machine;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public record FluidIdentifierData(Fluid primary) {

    public static final FluidIdentifierData EMPTY = new FluidIdentifierData(Fluids.EMPTY);
}
