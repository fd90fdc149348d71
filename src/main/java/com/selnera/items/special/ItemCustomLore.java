/*
 * Base for items with their own lore: a plain item on the newer-game hooks of ItemCompat.
 */
package com.selnera.items.special;

import com.selnera.backport.compat.ItemCompat;

public class ItemCustomLore extends ItemCompat {

    public ItemCustomLore(Properties properties) {
        super(properties);
    }
}
