/*
 * A material of the core: metals and other stuff that come in shapes such as ingots and plates.
 */
package com.selnera.inventory.material;

public class NTMMaterial {

    public final String name;

    public NTMMaterial(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
