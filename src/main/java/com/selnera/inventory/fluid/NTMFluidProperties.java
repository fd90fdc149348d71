/*
 * What is known about the core's fluids beyond their identity: a fluid's display name, taken from
 * the name of the NTMFluids constant that holds it, and its traits (gas, corrosive, ...).
 */
package com.selnera.inventory.fluid;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.selnera.inventory.fluid.trait.FT_Corrosive;
import com.selnera.inventory.fluid.trait.FluidTraitSimple;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public final class NTMFluidProperties {

    /** The traits of the core's fluids, by the nature their names say. */
    private static final Map<Fluid, List<Object>> TRAITS = Map.of(
            NTMFluids.AIR, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.OXYGEN, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.SMOKE, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.GAS, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.CARBONDIOXIDE, List.of(new FluidTraitSimple.FT_Gaseous()),
            NTMFluids.CHLORINE, List.of(new FluidTraitSimple.FT_Gaseous(), new FT_Corrosive()),
            NTMFluids.NITRIC_ACID, List.of(new FT_Corrosive()));

    private NTMFluidProperties() {}

    /** The fluid's trait of the class, or null. */
    public static <T> @Nullable T getTrait(Fluid fluid, Class<T> type) {
        for (Object trait : TRAITS.getOrDefault(fluid, List.of())) if (type.isInstance(trait)) return type.cast(trait);
        return null;
    }

    public static boolean hasTrait(Fluid fluid, Class<?> type) {
        return getTrait(fluid, type) != null;
    }

    /** The translatable name fluid.hbm.constant_name; "none" when no NTMFluids constant holds the fluid. */
    public static Component getDisplayName(Fluid fluid) {
        String name = "none";
        for (Field field : NTMFluids.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != Fluid.class) continue;
            try {
                if (fluid != null && field.get(null) == fluid) name = field.getName().toLowerCase(Locale.ROOT);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return Component.translatable("fluid.hbm." + name);
    }
}
