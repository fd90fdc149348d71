/*
 * Registers the items that grow out of the planets' flora on RalveTix.REG: the strawberry, mint
 * leaves, and the seeds and beans of the paraffin, coffee and tea crops. The crops and wild
 * flowers in FloraBlocksSpace drop them.
 */
package com.ralvetix.items;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class TerrainItemsSpace {

    private TerrainItemsSpace() {}

    /** Plain items: nothing yet says more about them than that the crops drop them. */
    public static final Reg.Handle<Item> STRAWBERRY = RalveTix.REG.item("strawberry", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> MINT_LEAVES = RalveTix.REG.item("mint_leaves", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> PARAFFIN_SEEDS = RalveTix.REG.item("paraffin_seeds", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> BEAN_RAW = RalveTix.REG.item("bean_raw", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> TEASEEDS = RalveTix.REG.item("teaseeds", Item::new, Item.Properties::new);

    /** Buckets of the placeable liquids; emptying one leaves the bucket. */
    public static final Reg.Handle<Item> BUCKET_MERCURY = bucket("bucket_mercury");
    public static final Reg.Handle<Item> BUCKET_BROMINE = bucket("bucket_bromine");
    public static final Reg.Handle<Item> BUCKET_CCL = bucket("bucket_ccl");

    private static Reg.Handle<Item> bucket(String name) {
        return RalveTix.REG.item(name, Item::new, () -> new Item.Properties().stacksTo(1).craftRemainder(Items.BUCKET));
    }
}
