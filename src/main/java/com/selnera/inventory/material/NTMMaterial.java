/*
 * A material of the core: metals and other stuff that come in shapes such as ingots and plates.
 */
package com.selnera.inventory.material;

public class NTMMaterial {

    public final String name;
    /** Light and dark colours of the solid material; white and black until materials are given colours. */
    public int solidColorLight = 0xFFFFFF;
    public int solidColorDark = 0x000000;

    public NTMMaterial(String name) {
        this.name = name;
    }

    // Least behaviour: the translation key is formed from the name; nothing in the tree says its prefix.
    public String getUnlocalizedName() {
        return "material." + name;
    }

    @Override
    public String toString() {
        return name;
    }
}
