/*
 * What a blast does to the players it reaches. Least behaviour: nothing in the tree reads it.
 */
package com.selnera.explosion.vanillant.standard;

public class PlayerProcessorStandard {
}
