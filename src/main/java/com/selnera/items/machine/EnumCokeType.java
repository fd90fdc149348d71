/*
 * The kinds of coke: from coal, from lignite and from petroleum.
 */
package com.selnera.items.machine;

public enum EnumCokeType {
    COAL, LIGNITE, PETROLEUM
}
