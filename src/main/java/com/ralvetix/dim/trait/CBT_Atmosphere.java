/*
 * A body's atmosphere: the fluids it is made of, each with its partial pressure in atmospheres.
 */
package com.ralvetix.dim.trait;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class CBT_Atmosphere extends CelestialBodyTrait {

    public final List<FluidEntry> fluids = new ArrayList<>();

    /** Whether the atmosphere holds fluid at a partial pressure of at least minPressure. */
    public boolean hasFluid(Fluid fluid, double minPressure) {
        for (FluidEntry entry : fluids) {
            if (entry.fluid == fluid && entry.pressure >= minPressure) return true;
        }
        return false;
    }

    /** Whether the atmosphere holds any of the fluid. */
    public boolean hasFluid(Fluid fluid) {
        return hasFluid(fluid, Double.MIN_VALUE);
    }

    /** The fluid with the highest partial pressure, or null for an empty atmosphere. */
    public Fluid getMainFluid() {
        FluidEntry main = null;
        for (FluidEntry entry : fluids) if (main == null || entry.pressure > main.pressure) main = entry;
        return main == null ? null : main.fluid;
    }

    /** The total pressure in atmospheres: the sum of the fluids' partial pressures. */
    public double getPressure() {
        double pressure = 0;
        for (FluidEntry entry : fluids) pressure += entry.pressure;
        return pressure;
    }

    /** Each fluid travels as its registry id and its partial pressure. */
    @Override
    public void writeToBytes(ByteBuf buf) {
        buf.writeInt(fluids.size());
        for (FluidEntry entry : fluids) {
            ByteBufCodecs.STRING_UTF8.encode(buf, BuiltInRegistries.FLUID.getKey(entry.fluid).toString());
            buf.writeDouble(entry.pressure);
        }
    }

    @Override
    public void readFromBytes(ByteBuf buf) {
        fluids.clear();
        int count = buf.readInt();
        for (int i = 0; i < count; i++) {
            Fluid fluid = BuiltInRegistries.FLUID.getValue(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf)));
            fluids.add(new FluidEntry(fluid, buf.readDouble()));
        }
    }

    /** One fluid of the atmosphere and its partial pressure. */
    public static class FluidEntry {
        public final Fluid fluid;
        public final double pressure;

        public FluidEntry(Fluid fluid, double pressure) {
            this.fluid = fluid;
            this.pressure = pressure;
        }
    }
}
