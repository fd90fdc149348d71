/*
 * The core's items: the ones its code names, and the ones its recipe data makes. Also the helpers
 * that declare RBMK rods and their pellets with any registrar, and the plate of a material.
 */
package com.selnera.items;

import com.selnera.inventory.material.Mats;
import com.selnera.inventory.material.NTMMaterial;
import com.selnera.items.machine.ItemRBMKPellet;
import com.selnera.items.machine.ItemRBMKRod;
import com.selnera.items.special.ItemSatellite;
import com.selnera.registration.ItemFamily;
import com.selnera.registration.Reg;
import com.selnera.saveddata.satellites.SatelliteType;

import java.util.Map;
import java.util.function.Consumer;

import static com.selnera.lib.Library.REG;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class ModItems {

    private ModItems() {}

    public static final Reg.Handle<com.selnera.items.machine.ItemFluidContainerInfinite> INF_WATER = REG.item("inf_water",
            p -> new com.selnera.items.machine.ItemFluidContainerInfinite(p, net.minecraft.world.level.material.Fluids.WATER), () -> new Item.Properties().stacksTo(1));
    public static final Reg.Handle<com.selnera.items.machine.ItemFluidContainerInfinite> INF_WATER_MK2 = REG.item("inf_water_mk2",
            p -> new com.selnera.items.machine.ItemFluidContainerInfinite(p, net.minecraft.world.level.material.Fluids.WATER), () -> new Item.Properties().stacksTo(1));
    public static final Reg.Handle<com.selnera.items.machine.FluidIdentifierItem> FLUID_IDENTIFIER_MULTI = REG.item("fluid_identifier_multi",
            com.selnera.items.machine.FluidIdentifierItem::new, () -> new Item.Properties().stacksTo(1));
    public static final Reg.Handle<Item> INGOT_STEEL = REG.item("ingot_steel", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> INGOT_RED_COPPER = REG.item("ingot_red_copper", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> METEORITE_SWORD_HARDENED = REG.item("meteorite_sword_hardened", Item::new, () -> new Item.Properties().stacksTo(1));
    public static final Reg.Handle<Item> METEORITE_SWORD_ALLOYED = REG.item("meteorite_sword_alloyed", Item::new, () -> new Item.Properties().stacksTo(1));
    public static final Reg.Handle<Item> PLATE_IRON = REG.item("plate_iron", Item::new, Item.Properties::new);

    /** The plate item of each material that has one. */
    private static final Map<NTMMaterial, Reg.Handle<Item>> PLATES = Map.of(Mats.MAT_IRON, PLATE_IRON);

    /** The ore brought up from a bedrock deposit, before it is sorted into a body's kinds; stacks are made of it directly. */
    private static final Reg.Handle<Item> BEDROCK_ORE_BASE_ITEM = REG.item("bedrock_ore_base", com.selnera.items.special.ItemBedrockOreNew::new, Item.Properties::new);
    public static final ItemLike BEDROCK_ORE_BASE = () -> BEDROCK_ORE_BASE_ITEM.get();

    /** A mug of coffee; FluidContainersSpace empties it into a mug. */
    public static final Reg.Handle<Item> COFFEE = REG.item("coffee", Item::new, Item.Properties::new);

    /** Dust, the end of the polymer sawmill chain; the balefire eggs and antimatter items the custom nuke counts. */
    public static final Reg.Handle<Item> DUST = REG.item("dust", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> EGG_BALEFIRE_SHARD = REG.item("egg_balefire_shard", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> EGG_BALEFIRE = REG.item("egg_balefire", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> PARTICLE_AMAT = REG.item("particle_amat", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> PELLET_ANTIMATTER = REG.item("pellet_antimatter", Item::new, Item.Properties::new);
    /** What californium RTG pellets decay into. */
    public static final Reg.Handle<Item> PELLET_RTG_DEPLETED_LEAD = REG.item("pellet_rtg_depleted_lead", com.selnera.items.machine.ItemRTGPelletDepleted::new, Item.Properties::new);

    /** The satellites, and the satellite payloads rockets carry, each of one kind. */
    public static final Reg.Handle<ItemSatellite> SATELLITE_SPY = satellite("satellite_spy", SatelliteType.MAPPER);
    public static final Reg.Handle<ItemSatellite> SAT_MAPPER = satellite("sat_mapper", SatelliteType.MAPPER);
    public static final Reg.Handle<ItemSatellite> SATELLITE_SCANNER = satellite("satellite_scanner", SatelliteType.SCANNER);
    public static final Reg.Handle<ItemSatellite> SAT_SCANNER = satellite("sat_scanner", SatelliteType.SCANNER);
    public static final Reg.Handle<ItemSatellite> SATELLITE_RADAR = satellite("satellite_radar", SatelliteType.RADAR);
    public static final Reg.Handle<ItemSatellite> SAT_RADAR = satellite("sat_radar", SatelliteType.RADAR);
    public static final Reg.Handle<ItemSatellite> SATELLITE_DEATH_RAY = satellite("satellite_death_ray", SatelliteType.DEATH_RAY);
    public static final Reg.Handle<ItemSatellite> SAT_LASER = satellite("sat_laser", SatelliteType.DEATH_RAY);
    public static final Reg.Handle<ItemSatellite> SATELLITE_XENIUM_RESONATOR = satellite("satellite_xenium_resonator", SatelliteType.RESONATOR);
    public static final Reg.Handle<ItemSatellite> SAT_RESONATOR = satellite("sat_resonator", SatelliteType.RESONATOR);
    public static final Reg.Handle<ItemSatellite> SATELLITE_RELAY = satellite("satellite_relay", SatelliteType.RELAY);
    public static final Reg.Handle<ItemSatellite> SATELLITE_MINER_ASTRO = satellite("satellite_miner_astro", SatelliteType.MINER);
    public static final Reg.Handle<ItemSatellite> SAT_MINER = satellite("sat_miner", SatelliteType.MINER);
    public static final Reg.Handle<ItemSatellite> SATELLITE_MINER_LUNAR = satellite("satellite_miner_lunar", SatelliteType.LUNAR_MINER);
    public static final Reg.Handle<ItemSatellite> SAT_LUNAR_MINER = satellite("sat_lunar_miner", SatelliteType.LUNAR_MINER);
    public static final Reg.Handle<ItemSatellite> SAT_GERALD = satellite("sat_gerald", SatelliteType.HORIZONS);
    public static final Reg.Handle<ItemSatellite> SATELLITE_PRECISION_LASER = satellite("satellite_precision_laser", SatelliteType.PRECISION_LASER);
    public static final Reg.Handle<ItemSatellite> SATELLITE_DETECTOR = satellite("satellite_detector", SatelliteType.DETECTOR);
    public static final Reg.Handle<ItemSatellite> SATELLITE_RAY_SCAN = satellite("satellite_ray_scan", SatelliteType.RAY_SCAN);

    private static Reg.Handle<ItemSatellite> satellite(String name, SatelliteType type) {
        return REG.item(name, p -> new ItemSatellite(p, type), Item.Properties::new);
    }

    /** The core's item families that addon families join; their own members are not part of this project. */
    public static final ItemFamily<?, ?> FLASK_INFUSION = ItemFamily.core();
    public static final ItemFamily<?, ?> WATZ_PELLET = ItemFamily.core();
    public static final ItemFamily<?, ?> WATZ_PELLET_DEPLETED = ItemFamily.core();
    public static final ItemFamily<?, ?> CHUNK_ORE = ItemFamily.core();
    public static final ItemFamily<?, ?> ITEM_EXPENSIVE = ItemFamily.core();

    /** The registered plate of mat; only materials with a declared plate have one. */
    public static Item plate(NTMMaterial mat) {
        Reg.Handle<Item> plate = PLATES.get(mat);
        if (plate == null) throw new IllegalArgumentException("No plate for material " + mat);
        return plate.get();
    }

    /** Declares an RBMK rod named name with reg, burning fullName; setup configures the new rod. */
    public static Reg.Handle<ItemRBMKRod> rbmkFuel(Reg reg, String name, String fullName, Consumer<ItemRBMKRod> setup) {
        return reg.item(name, p -> {
            ItemRBMKRod rod = new ItemRBMKRod(p, fullName);
            setup.accept(rod);
            return rod;
        }, Item.Properties::new);
    }

    /** Declares the pellet named name of rod with reg; flag is kept on the pellet. */
    public static Reg.Handle<ItemRBMKPellet> rbmkPellet(Reg reg, Reg.Handle<ItemRBMKRod> rod, String name, String fullName, boolean flag) {
        return reg.item(name, p -> new ItemRBMKPellet(p, fullName, rod, flag), Item.Properties::new);
    }
}
