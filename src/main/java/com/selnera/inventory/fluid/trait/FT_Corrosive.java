/*
 * The trait of a fluid that eats through what holds it.
 */
package com.selnera.inventory.fluid.trait;

public final class FT_Corrosive {}
