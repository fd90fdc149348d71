/*
 * Backport of the newer game's collector of effects a block applies to an entity inside it, the
 * type its entityInside hook takes. Least behaviour: nothing here applies effects through it yet.
 */
package com.selnera.backport;

public interface InsideBlockEffectApplier {

    /** The applier the game line here passes: it collects nothing. */
    InsideBlockEffectApplier NONE = new InsideBlockEffectApplier() {};
}
