/*
 * Registers the items that grow out of the planets' flora on RalveTix.REG: the strawberry, mint
 * leaves, and the seeds and beans of the paraffin, coffee and tea crops. The crops and wild
 * flowers in FloraBlocksSpace drop them.
 */
package com.ralvetix.items;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.world.item.Item;

public final class TerrainItemsSpace {

    private TerrainItemsSpace() {}

    /** Plain items: nothing yet says more about them than that the crops drop them. */
    public static final Reg.Handle<Item> STRAWBERRY = RalveTix.REG.item("strawberry", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> MINT_LEAVES = RalveTix.REG.item("mint_leaves", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> PARAFFIN_SEEDS = RalveTix.REG.item("paraffin_seeds", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> BEAN_RAW = RalveTix.REG.item("bean_raw", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> TEASEEDS = RalveTix.REG.item("teaseeds", Item::new, Item.Properties::new);
}
