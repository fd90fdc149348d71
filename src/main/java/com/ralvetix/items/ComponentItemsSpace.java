/*
 * Registers this mod's extra part items, meaning ten standalone circuits plus enum-keyed families
 * for ore chunks, expensive items, coke powders and mineral clumps, on RalveTix.REG. The static
 * block then slots each one into the parts creative tab next to an existing anchor entry. Static
 * fields initialise in textual order before that block runs, so every handle it uses already
 * exists. The coke powders are also handed to FuelHandler through a callback that gives each the
 * same value.
 */
package com.ralvetix.items;

import com.selnera.handler.FuelHandler;
import com.selnera.inventory.OreDictManager;
import com.selnera.items.CreativeContents;
import com.selnera.items.ItemExpensive;
import com.selnera.items.ModItems;
import com.selnera.items.machine.EnumCokeType;
import com.selnera.lib.Library;
import com.selnera.registration.ItemFamily;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.items.special.ItemMineralOreSpace;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ComponentItemsSpace {

    public static final Reg.Handle<Item>           CIRCUIT_GAAS                = circuit("gaas");
    public static final Reg.Handle<Item>           CIRCUIT_AVIONICS            = circuit("avionics");
    public static final Reg.Handle<Item>           CIRCUIT_AERO                = circuit("aero");
    public static final Reg.Handle<Item>           CIRCUIT_CAPACITOR_LANTHANIUM = circuit("capacitor_lanthanium");
    public static final Reg.Handle<Item>           CIRCUIT_PROCESST1           = circuit("processt1");
    public static final Reg.Handle<Item>           CIRCUIT_PROCESST2           = circuit("processt2");
    public static final Reg.Handle<Item>           CIRCUIT_PROCESST3           = circuit("processt3");
    public static final Reg.Handle<Item>           CIRCUIT_GASCHIP             = circuit("gaschip");
    public static final Reg.Handle<Item>           CIRCUIT_HFCHIP              = circuit("hfchip");
    public static final Reg.Handle<Item>           CIRCUIT_MOLYCHIP            = circuit("molychip");

    /**
     * One item per ChunkType constant, currently only PENTLANDITE; the family is passed
     * ModItems.CHUNK_ORE through joins, and its members are read back below with handle(type).
     */
    public static final ItemFamily<ChunkType, Item> CHUNK_ORE =
            RalveTix.REG
                    .family("chunk_ore", ChunkType.class,
                            (p, t) -> new Item(p), Item.Properties::new)
                    .joins(ModItems.CHUNK_ORE);

    public static final ItemFamily<ExpensiveType, ItemExpensive> ITEM_EXPENSIVE =
            RalveTix.REG
                    .family("item_expensive", ExpensiveType.class,
                            (p, t) -> new ItemExpensive(p), Item.Properties::new)
                    .joins(ModItems.ITEM_EXPENSIVE);

    /**
     * Unlike the two families above, this one calls no joins; it holds one plain item per
     * EnumCokeType constant.
     */
    public static final ItemFamily<EnumCokeType, Item> POWDER_COKE =
            RalveTix.REG.family("powder_coke", EnumCokeType.class,
                    (p, t) -> new Item(p), Item.Properties::new);

    /**
     * Maps each coke type to the dust tag of its OreDictManager entry. A switch expression over an
     * enum must cover every constant, so adding an EnumCokeType without a case here stops
     * compilation.
     */
    private static TagKey<Item> cokeDust(EnumCokeType t) {
        return switch (t) {
            case COAL      -> OreDictManager.COALCOKE.dust();
            case LIGNITE   -> OreDictManager.LIGCOKE.dust();
            case PETROLEUM -> OreDictManager.PETCOKE.dust();
        };
    }


    /**
     * Ids come from the constant itself: a constant FOO becomes clump_foo. Locale.ROOT keeps that
     * lowercasing independent of the system locale.
     */
    public static final ItemFamily<ItemMineralOreSpace.Clump, ItemMineralOreSpace> CLUMP =
            RalveTix.REG.family(ItemMineralOreSpace.Clump.class,
                    c -> "clump_" + c.name().toLowerCase(Locale.ROOT),
                    (p, c) -> new ItemMineralOreSpace(p, c), Item.Properties::new);

    private ComponentItemsSpace() {}

    /**
     * Adds the prefix, so circuit("gaas") registers circuit_gaas with default properties.
     */
    private static Reg.Handle<Item> circuit(String name) {
        return RalveTix.REG.item("circuit_" + name, Item::new, Item.Properties::new);
    }

    /**
     * Queues one parts-tab insertion per handle after the anchor Library.id(itemName). h.get()
     * sits inside the supplier, so the item is resolved only when the supplier is invoked, not
     * while the static block runs.
     */
    @SafeVarargs
    private static void after(String itemName, Reg.Handle<? extends Item>... entries) {
        for(Reg.Handle<? extends Item> h : entries) {
            CreativeContents.insertAfter(CreativeContents.Tab.PARTS, Library.id(itemName), () -> new ItemStack(h.get()));
        }
    }

    static {

        after("circuit_bismoid",            CIRCUIT_AVIONICS, CIRCUIT_AERO, CIRCUIT_GAAS);
        after("circuit_controller_quantum", CIRCUIT_CAPACITOR_LANTHANIUM, CIRCUIT_PROCESST1, CIRCUIT_PROCESST2, CIRCUIT_PROCESST3, CIRCUIT_GASCHIP, CIRCUIT_HFCHIP, CIRCUIT_MOLYCHIP);


        after("chunk_ore_cryolite",
                CHUNK_ORE.handle(ChunkType.PENTLANDITE));

        after("item_expensive_degenerate_matter",
                ITEM_EXPENSIVE.handle(ExpensiveType.STAINLESS_BEAM),
                ITEM_EXPENSIVE.handle(ExpensiveType.AVIONICS),
                ITEM_EXPENSIVE.handle(ExpensiveType.ASTRO));

        after("coke_petroleum",
                POWDER_COKE.handle(EnumCokeType.COAL),
                POWDER_COKE.handle(EnumCokeType.LIGNITE),
                POWDER_COKE.handle(EnumCokeType.PETROLEUM));

        // Every Clump constant is anchored on mineral_dust, which is named explicitly in the
        // ralvetix namespace instead of through Library.id.
        for(ItemMineralOreSpace.Clump c : ItemMineralOreSpace.Clump.values()) {
            CreativeContents.insertAfter(CreativeContents.Tab.PARTS, ResourceLocation.fromNamespaceAndPath("ralvetix", "mineral_dust"),
                    () -> new ItemStack(CLUMP.get(c)));
        }

        // The callback receives a consumer and pairs every coke powder with 3200. Looping over
        // values() means a new coke type is covered here without edits.
        FuelHandler.addon(out -> {
            for (EnumCokeType t : EnumCokeType.values()) {
                out.accept(POWDER_COKE.get(t), 3200);
            }
        });
    }

    public enum ChunkType       { PENTLANDITE }
    public enum ExpensiveType   { STAINLESS_BEAM, AVIONICS, ASTRO }
}
