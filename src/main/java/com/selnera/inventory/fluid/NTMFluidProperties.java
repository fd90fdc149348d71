/*
 * What is known about fluids beyond their identity: a fluid's display name, taken from its
 * registered id, and its traits (gas, corrosive, ...), the core's own and those other fluids are given.
 */
package com.selnera.inventory.fluid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.selnera.inventory.fluid.trait.FT_Corrosive;
import com.selnera.inventory.fluid.trait.FluidTraitSimple;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.jspecify.annotations.Nullable;

public final class NTMFluidProperties {

    /** The traits of the core's fluids, by the nature their names say, and those given to others. */
    private static final Map<Fluid, List<Object>> TRAITS = new HashMap<>(Map.of(
            NTMFluids.AIR, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.OXYGEN, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.SMOKE, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.GAS, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.CARBONDIOXIDE, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.CHLORINE, List.of(new FluidTraitSimple.FT_Gaseous(), new FT_Corrosive()),
            NTMFluids.NITRIC_ACID, List.of(new FT_Corrosive())));

    private NTMFluidProperties() {}

    /** Gives a fluid other than the core's its traits. */
    public static void addTraits(Fluid fluid, Object... traits) {
        TRAITS.put(fluid, List.of(traits));
    }

    /** The fluid's trait of the class, or null. */
    public static <T> @Nullable T getTrait(Fluid fluid, Class<T> type) {
        for (Object trait : TRAITS.getOrDefault(fluid, List.of())) if (type.isInstance(trait)) return type.cast(trait);
        return null;
    }

    public static boolean hasTrait(Fluid fluid, Class<?> type) {
        return getTrait(fluid, type) != null;
    }

    /** The translatable name fluid.namespace.path of the fluid's id; fluid.hbm.none for no, the empty or an unregistered fluid. */
    public static Component getDisplayName(Fluid fluid) {
        ResourceLocation id = fluid == null || fluid == Fluids.EMPTY ? null : BuiltInRegistries.FLUID.getKey(fluid);
        return Component.translatable(id == null ? "fluid.hbm.none" : "fluid." + id.getNamespace() + "." + id.getPath());
    }
}
