/*
 * References from an item to content stored elsewhere (an interior), kept as identity sets.
 */
package com.selnera.inventory;

import com.selnera.backport.ItemStackTemplate;

import java.util.Arrays;
import java.util.stream.Stream;

public final class ItemInteriors {

    public static final Object[] EMPTY = new Object[0];

    private ItemInteriors() {}

    /** The interiors the item refers to; no core item refers to one yet, so this is always EMPTY. */
    public static Object[] references(ItemStackTemplate item) {
        return EMPTY;
    }

    /** Both sets of references, without repeats. */
    public static Object[] merge(Object[] a, Object[] b) {
        if (b.length == 0) return a;
        if (a.length == 0) return b;
        return Stream.concat(Arrays.stream(a), Arrays.stream(b)).distinct().toArray();
    }
}
