/*
 * What a blast does to the entities it reaches. Least behaviour: nothing in the tree says what its
 * two settings mean or reads them, so it keeps none.
 */
package com.selnera.explosion.vanillant.standard;

public class EntityProcessorCrossSmooth {

    public EntityProcessorCrossSmooth(double first, float second) {
    }
}
