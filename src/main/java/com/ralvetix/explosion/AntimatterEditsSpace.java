/*
 * Registers a table edit under the "ralvetix" key; the edit gets the custom nuke entry map keyed
 * by item and changes it in place, so it can remove entries as well as add them.
 */
package com.ralvetix.explosion;

import com.selnera.blockentity.bomb.CustomNukeEntries;
import com.selnera.items.ModItems;

import java.util.Map;

import net.minecraft.world.item.Item;

/**
 * ralvetix's edits to the custom nuke entries: the balefire eggs are removed,
 * and particle_amat and pellet_antimatter count towards the antimatter stage.
 */
public final class AntimatterEditsSpace {

    private AntimatterEditsSpace() {}

    public static void install() {
        CustomNukeEntries.EDITS.install("ralvetix", AntimatterEditsSpace::entries);
    }

    private static void entries(Map<Item, CustomNukeEntries.Entry> table) {
        // drop the balefire entries
        table.remove(ModItems.EGG_BALEFIRE_SHARD.get());
        table.remove(ModItems.EGG_BALEFIRE.get());

        // Both new items use the AMAT stage with false as the third argument, and differ only in
        // the amount: 5 for the particle and 45 for the pellet.
        table.put(ModItems.PARTICLE_AMAT.get(),
                new CustomNukeEntries.Entry(CustomNukeEntries.Stage.AMAT, 5, false));
        table.put(ModItems.PELLET_ANTIMATTER.get(),
                new CustomNukeEntries.Entry(CustomNukeEntries.Stage.AMAT, 45, false));
    }
}
