/*
 * What is known about the core's fluids beyond their identity. So far: a fluid's display name,
 * taken from the name of the NTMFluids constant that holds it.
 */
package com.selnera.inventory.fluid;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.material.Fluid;

public final class NTMFluidProperties {

    private NTMFluidProperties() {}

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
