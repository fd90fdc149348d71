/*
 * A weapon blast's sound and particles. Least behaviour: nothing in the tree says what its three
 * settings mean or reads them, so it keeps none.
 */
package com.selnera.explosion.vanillant.standard;

public class ExplosionEffectWeapon {

    public ExplosionEffectWeapon(int first, float second, float third) {
    }
}
