/*
 * The core's materials.
 */
package com.selnera.inventory.material;

public final class Mats {

    /**
     * Iron; its solid colours keep NTMMaterial's default white and black until set.
     */
    public static final NTMMaterial MAT_IRON = new NTMMaterial("iron");

    private Mats() {}
}
