/*
 * Registers the oxygen PLSS mod, the CMB insert and the LOX tank. Each is placed in the
 * consumables creative tab right after a named existing entry. Each ItemStack is built through a
 * supplier, so the handles are not read while this class is being initialized.
 */
package com.ralvetix.items.armor;

import com.selnera.items.CreativeContents;
import com.selnera.items.armor.ItemModInsert;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ModArmorItemsSpace {
    private ModArmorItemsSpace() {}

    public static final Reg.Handle<ItemModOxy> OXY_PLSS  = RalveTix.REG.item("oxy_plss", p -> new ItemModOxy(p, 16_000, 10, 1), Item.Properties::new);
    public static final Reg.Handle<ItemModInsert> INSERT_CMB = RalveTix.REG.item("insert_cmb", p -> new ItemModInsert(p, 9999, 0.7F, 0.9F, 0.4F, 1), Item.Properties::new);
    /**
     * LOX tanks stack to 16, and each successful refill consumes one.
     */
    public static final Reg.Handle<ItemLoxTank> LOX_TANK = RalveTix.REG.item("lox_tank", ItemLoxTank::new, () -> new Item.Properties().stacksTo(16));

    static {
        CreativeContents.insertAfter(CreativeContents.Tab.CONSUMABLES, Library.id("anchor_remote"), () -> new ItemStack(OXY_PLSS.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.CONSUMABLES, Library.id("insert_ghiorsium"), () -> new ItemStack(INSERT_CMB.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.CONSUMABLES, Library.id("jetpack_tank"), () -> new ItemStack(LOX_TANK.get()));
    }
}
