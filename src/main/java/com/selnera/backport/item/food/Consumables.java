/*
 * The newer game's stock consumables: the default drink, and a builder preset for food that
 * callers add their consume effects to.
 */
package com.selnera.backport.item.food;

public final class Consumables {

    /** Drunk in 1.6 seconds, with no effects of its own. */
    public static final Consumable DEFAULT_DRINK = Consumable.builder().consumeSeconds(1.6F).animation(Consumable.Animation.DRINK).build();

    private Consumables() {}

    /** A fresh builder for food eaten in 1.6 seconds. */
    public static Consumable.Builder defaultFood() {
        return Consumable.builder().consumeSeconds(1.6F).animation(Consumable.Animation.EAT);
    }
}
