/*
 * The table of items the custom nuke counts, each with the stage it feeds and how much. Addons
 * change the table through EDITS, each under its own key; entries() builds the core's table and
 * applies every installed edit in the order they were installed.
 */
package com.selnera.blockentity.bomb;

import com.selnera.items.ModItems;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.item.Item;

public final class CustomNukeEntries {

    /** The blast stages an entry can feed. */
    public enum Stage {
        BALE, AMAT
    }

    /** What an item adds to the nuke: its stage and amount; the flag is carried as given (least behaviour: nothing reads it yet). */
    public record Entry(Stage stage, float amount, boolean flag) {}

    public static final Edits EDITS = new Edits();

    private CustomNukeEntries() {}

    /** The table the custom nuke reads: the core's entries with every edit applied. */
    public static Map<Item, Entry> entries() {
        Map<Item, Entry> table = new LinkedHashMap<>();
        // Least behaviour: the core's own entries the tree names are the balefire egg and shard; no amounts are stated, so each counts 1.
        table.put(ModItems.EGG_BALEFIRE_SHARD.get(), new Entry(Stage.BALE, 1, false));
        table.put(ModItems.EGG_BALEFIRE.get(), new Entry(Stage.BALE, 1, false));
        EDITS.edits.values().forEach(edit -> edit.accept(table));
        return table;
    }

    /** The installed table edits by key; installing under a key again replaces its edit. */
    public static final class Edits {
        private final Map<String, Consumer<Map<Item, Entry>>> edits = new LinkedHashMap<>();

        public void install(String key, Consumer<Map<Item, Entry>> edit) {
            edits.put(key, edit);
        }
    }
}
