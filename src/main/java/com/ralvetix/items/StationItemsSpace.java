/*
 * The space-station items: the transporter linker, and the component holding the transporters a
 * linker has saved (their core positions, with dimension).
 */
package com.ralvetix.items;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.items.tool.ItemTransporterLinker;

import java.util.List;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public final class StationItemsSpace {

    private StationItemsSpace() {}

    public static final Reg.Handle<DataComponentType<List<GlobalPos>>> TRANSPORTER_LINKS = RalveTix.REG.entry(Registries.DATA_COMPONENT_TYPE, "transporter_links",
            () -> DataComponentType.<List<GlobalPos>>builder().persistent(GlobalPos.CODEC.listOf()).build());

    public static final Reg.Handle<ItemTransporterLinker> TRANSPORTER_LINKER = RalveTix.REG.item("transporter_linker", ItemTransporterLinker::new,
            () -> new Item.Properties().stacksTo(1));
}
