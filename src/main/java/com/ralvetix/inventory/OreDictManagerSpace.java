/*
 * The addon's materials in the core's material dictionary.
 */
package com.ralvetix.inventory;

import com.selnera.inventory.OreDictManager.DictFrame;

public final class OreDictManagerSpace {

    public static final DictFrame NI = new DictFrame("nickel");
    public static final DictFrame ZI = new DictFrame("zinc");

    private OreDictManagerSpace() {}
}
