/*
 * Marks a block entity field that is part of its client sync; units is the bit mask of the sync
 * units that carry it (1 = unit 0).
 */
package com.selnera.packet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SyncField {

    long units();
}
