/*
 * The Watz pellet types this mod adds; FuelItemsSpace makes a fresh and a depleted pellet for each.
 * No code or data in the tree names a type yet, so the enum has no constants.
 */
package com.ralvetix.items.machine;

import com.selnera.items.machine.ItemWatzPellet;

public enum WatzTypesSpace implements ItemWatzPellet.PelletType {
}
