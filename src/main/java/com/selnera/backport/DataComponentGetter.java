/*
 * Read access to data components, as the newer game hands it to block entities being placed.
 */
package com.selnera.backport;

import net.minecraft.core.component.DataComponentType;

import org.jspecify.annotations.Nullable;

@FunctionalInterface
public interface DataComponentGetter {

    <T> @Nullable T get(DataComponentType<? extends T> type);
}
