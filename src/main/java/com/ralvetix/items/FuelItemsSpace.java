/*
 * Registers extra reactor and RTG fuel items on RalveTix.REG: RTG pellets, a laser crystal, RBMK
 * rods with matching pellets, and two Watz pellet families. It then places them in the control
 * creative tab around existing entries. The californium and curium factory helpers give each group
 * shared settings, while RBMK rods and pellets go through ModItems.rbmkFuel and
 * ModItems.rbmkPellet. The static block also passes hazards to HazardSystem.addon; that callback
 * resolves each rod and pellet handle with get() and registers radiation entries for all of them,
 * plus heat entries for rods.
 */
package com.ralvetix.items;

import com.selnera.hazard.HazardData;
import com.selnera.hazard.HazardEntry;
import com.selnera.hazard.HazardRegistry;
import com.selnera.hazard.HazardSystem;
import com.selnera.hazard.modifier.HazardModifierRBMKHot;
import com.selnera.hazard.modifier.HazardModifierRBMKRadiation;
import com.selnera.interfaces.HalfLifeType;
import com.selnera.inventory.material.Mats;
import com.selnera.items.CreativeContents;
import com.selnera.items.ModItems;
import com.selnera.items.machine.DepletedRTGMaterial;
import com.selnera.items.machine.ItemFELCrystal;
import com.selnera.items.machine.ItemRBMKPellet;
import com.selnera.items.machine.ItemRBMKRod;
import com.selnera.items.machine.ItemRTGPellet;
import com.selnera.items.machine.ItemRTGPelletDepleted;
import com.selnera.items.machine.ItemWatzPellet;
import com.selnera.lib.Library;
import com.selnera.registration.ItemFamily;
import com.selnera.registration.Reg;
import com.selnera.util.RTGUtil;
import com.ralvetix.RalveTix;
import com.ralvetix.items.machine.ItemRTGPelletSpace;
import com.ralvetix.items.machine.RBMKFunctionsSpace;
import com.ralvetix.items.machine.WatzTypesSpace;
import com.ralvetix.items.machine.WavelengthsSpace;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class FuelItemsSpace {

    /**
     * Leaves an iron plate when used in crafting, and its handle is passed to the berkelium pellet
     * below.
     */
    public static final Reg.Handle<ItemRTGPelletDepleted> PELLET_RTG_DEPLETED_AMERICIUM =
            RalveTix.REG.item("pellet_rtg_depleted_americium", ItemRTGPelletDepleted::new,
                    () -> new Item.Properties().craftRemainder(ModItems.plate(Mats.MAT_IRON)));

    /**
     * The factory receives the depleted americium handle itself rather than its item. That field
     * is declared just above, so it is already set when this initialiser runs. The lifespan comes
     * from RTGUtil.getLifespan with 13.8f and HalfLifeType.LONG.
     */
    public static final Reg.Handle<ItemRTGPelletSpace> PELLET_RTG_BERKELIUM =
            RalveTix.REG.item("pellet_rtg_berkelium",
                    p -> new ItemRTGPelletSpace(p, 20, PELLET_RTG_DEPLETED_AMERICIUM,
                            RTGUtil.getLifespan(13.8f, HalfLifeType.LONG, false), 1.5),
                    () -> new Item.Properties().stacksTo(1));

    /**
     * Both californium pellets get identical settings from californium(); only the registry name
     * differs.
     */
    public static final Reg.Handle<ItemRTGPellet> PELLET_RTG_CF251 = californium("pellet_rtg_cf251");
    public static final Reg.Handle<ItemRTGPellet> PELLET_RTG_CF252 = californium("pellet_rtg_cf252");

    public static final Reg.Handle<ItemFELCrystal> LASER_CRYSTAL_IRON =
            RalveTix.REG.item("laser_crystal_iron",
                    p -> new ItemFELCrystal(p, WavelengthsSpace.XRAY),
                    () -> new Item.Properties().stacksTo(1));

    /**
     * Configured inline with EnumBurnFunc.LINEAR and sets no depletion function or diffusion,
     * unlike the curium rods below.
     */
    public static final Reg.Handle<ItemRBMKRod> RBMK_FUEL_BK247 =
            ModItems.rbmkFuel(RalveTix.REG, "rbmk_fuel_bk247", "Highly Enriched Berkelium-247",
                    r -> r.setYield(1.0E8).setStats(50).setFunction(ItemRBMKRod.EnumBurnFunc.LINEAR)
                            .setHeat(2).setMeltingPoint(2993));

    /**
     * Arguments follow curium()'s parameter order, here yield 3.0E7, reactivity 20, depletion 5.0,
     * heat 1.25, melting point 1340 and diffusion 0.4.
     */
    public static final Reg.Handle<ItemRBMKRod> RBMK_FUEL_LECM =
            curium("rbmk_fuel_lecm", "Low Enriched Curium-245", 3.0E7, 20, 5.0, 1.25, 1340, 0.4);
    public static final Reg.Handle<ItemRBMKRod> RBMK_FUEL_MECM =
            curium("rbmk_fuel_mecm", "Medium Enriched Curium-245", 2.7E7, 30, 10.0, 1.25, 1720, 0.3);
    public static final Reg.Handle<ItemRBMKRod> RBMK_FUEL_HECM =
            curium("rbmk_fuel_hecm", "Highly Enriched Curium-245", 2.4E7, 60, 25.0, 1.3, 1880, 0.3);

    /**
     * Each pellet is built against its rod's handle and uses the same full name as that rod.
     */
    public static final Reg.Handle<ItemRBMKPellet> RBMK_PELLET_BK247 =
            ModItems.rbmkPellet(RalveTix.REG, RBMK_FUEL_BK247, "rbmk_pellet_bk247", "Highly Enriched Berkelium-247", false);
    public static final Reg.Handle<ItemRBMKPellet> RBMK_PELLET_LECM =
            ModItems.rbmkPellet(RalveTix.REG, RBMK_FUEL_LECM, "rbmk_pellet_lecm", "Low Enriched Curium-245", false);
    public static final Reg.Handle<ItemRBMKPellet> RBMK_PELLET_MECM =
            ModItems.rbmkPellet(RalveTix.REG, RBMK_FUEL_MECM, "rbmk_pellet_mecm", "Medium Enriched Curium-245", false);
    public static final Reg.Handle<ItemRBMKPellet> RBMK_PELLET_HECM =
            ModItems.rbmkPellet(RalveTix.REG, RBMK_FUEL_HECM, "rbmk_pellet_hecm", "Highly Enriched Curium-245", false);


    public static final ItemFamily<WatzTypesSpace, ItemWatzPellet> WATZ_PELLET =
            watzPellet("watz_pellet", false)
                    .joins(ModItems.WATZ_PELLET);

    public static final ItemFamily<WatzTypesSpace, ItemWatzPellet> WATZ_PELLET_DEPLETED =
            watzPellet("watz_pellet_depleted", true)
                    .joins(ModItems.WATZ_PELLET_DEPLETED);

    /**
     * The depleted flag is captured by the factory lambda, so this one helper produces both the
     * fresh and the depleted family: one item per WatzTypesSpace constant, in stacks of 16.
     */
    private static ItemFamily<WatzTypesSpace, ItemWatzPellet> watzPellet(String name, boolean depleted) {
        return RalveTix.REG.family(name, WatzTypesSpace.class,
                (p, t) -> new ItemWatzPellet(p, depleted, t),
                () -> new Item.Properties().stacksTo(16));
    }

    private FuelItemsSpace() {}

    /**
     * Each pellet is built with 600 and set to decay into DepletedRTGMaterial.LEAD, with a
     * lifespan from getLifespan(1f, HalfLifeType.SHORT, false) and 2.5 as the last argument;
     * stacks are limited to 1.
     */
    private static Reg.Handle<ItemRTGPellet> californium(String name) {
        return RalveTix.REG.item(name,
                p -> new ItemRTGPellet(p, 600)
                        .setDecays(DepletedRTGMaterial.LEAD, RTGUtil.getLifespan(1f, HalfLifeType.SHORT, false), 2.5),
                () -> new Item.Properties().stacksTo(1));
    }

    /**
     * Every curium rod uses the SLOW_LINEAR burn function and the CF_SLOPE depletion function from
     * RBMKFunctionsSpace; only the six numbers vary between rods.
     */
    private static Reg.Handle<ItemRBMKRod> curium(String name, String fullName,
                                                  double yield, double reactivity, double depletion,
                                                  double heat, double meltingPoint, double diffusion) {
        return ModItems.rbmkFuel(RalveTix.REG, name, fullName,
                r -> r.setYield(yield).setStats(reactivity, depletion)
                        .setFunction(RBMKFunctionsSpace.Burn.SLOW_LINEAR)
                        .setDepletionFunction(RBMKFunctionsSpace.Depletion.CF_SLOPE)
                        .setHeat(heat).setMeltingPoint(meltingPoint)
                        .setDiffusion(diffusion));
    }

    /** Inserts a pellet's 10 legacy-meta creative variants before the named anchor, in ascending meta order. */
    @SafeVarargs
    private static void pellets(String anchor, Reg.Handle<ItemRBMKPellet>... handles) {
        for (Reg.Handle<ItemRBMKPellet> h : handles) {
            for (int meta = 0; meta < 10; meta++) {
                // Copies the loop counter into an effectively final local so the supplier lambda
                // can capture it, because meta changes on every pass. Each handle yields ten
                // stages, from ofLegacy(0) through ofLegacy(9).
                int stage = meta;
                CreativeContents.insertBefore(CreativeContents.Tab.CONTROL, Library.id(anchor),
                        () -> h.get().of(ItemRBMKPellet.Stage.ofLegacy(stage)));
            }
        }
    }

    @SafeVarargs
    private static void after(String itemName, Reg.Handle<? extends Item>... entries) {
        for (Reg.Handle<? extends Item> h : entries) {
            CreativeContents.insertAfter(CreativeContents.Tab.CONTROL, Library.id(itemName),
                    () -> new ItemStack(h.get()));
        }
    }

    /**
     * Base values for the hazard table. The berkelium rod uses BK247 * 4 = 42.0 and its pellet 0.5
     * * BK247 = 5.25. Curium rods scale CMRG into their high values, for example 10 * 6.0 = 60 for
     * LECM, and every curium pellet's base is 0.5 * 6.0 = 3.0.
     */
    private static final double BK247 = 10.5;
    private static final double CMRG  = 6.0;
    private static final double CF252 = 15.3;

    static {
        after("pellet_rtg_americium", PELLET_RTG_BERKELIUM);
        after("pellet_rtg_lead",      PELLET_RTG_CF251, PELLET_RTG_CF252);
        after("pellet_rtg_depleted_zirconium", PELLET_RTG_DEPLETED_AMERICIUM);

        after("laser_crystal_cmb", LASER_CRYSTAL_IRON);

        after("rbmk_fuel_hea242",  RBMK_FUEL_BK247);
        after("rbmk_fuel_test",    RBMK_FUEL_LECM, RBMK_FUEL_MECM, RBMK_FUEL_HECM);
        pellets("rbmk_pellet_men", RBMK_PELLET_BK247);

        pellets("watz_pellet_schrabidium",
                RBMK_PELLET_LECM, RBMK_PELLET_MECM, RBMK_PELLET_HECM);

        // Each Watz type adds one fresh and one depleted pellet, anchored on the nqr entries of
        // the respective families.
        for(WatzTypesSpace t : WatzTypesSpace.values()) {
            after("watz_pellet_nqr",          WATZ_PELLET.handle(t));
            after("watz_pellet_depleted_nqr", WATZ_PELLET_DEPLETED.handle(t));
        }

        // Passing a method reference defers hazards until HazardSystem invokes it, so no item
        // handle is resolved while the class initialises.
        HazardSystem.addon(FuelItemsSpace::hazards);
    }

    private static void hazards() {
        // Rods pass hot = true and pellets false, so only rods get a heat entry.
        rbmk(RBMK_FUEL_BK247.get(), BK247 * 4, 2280.0, true);

        rbmk(RBMK_FUEL_LECM.get(), 10.56, 10 * CMRG, true);
        rbmk(RBMK_FUEL_MECM.get(), 17.6, 30 * CMRG, true);
        rbmk(RBMK_FUEL_HECM.get(), 35.2, 50 * CMRG, true);

        rbmk(RBMK_PELLET_BK247.get(), 0.5 * BK247, 277.5, false);

        rbmk(RBMK_PELLET_LECM.get(), 0.5 * CMRG, 573.75, false);
        rbmk(RBMK_PELLET_MECM.get(), 0.5 * CMRG, 596.7, false);
        rbmk(RBMK_PELLET_HECM.get(), 0.5 * CMRG, 619.6500000000001, false);
    }

    /**
     * Builds one HazardData per item: a radiation entry at baseRad carrying an RBMK radiation
     * modifier with highRad, plus, when hot, a HOT entry starting at 0 with HazardModifierRBMKHot
     * attached. The result is registered for that item; the LECM rod, for example, gets base 10.56
     * and high 60.0.
     */
    private static void rbmk(Item origin, double baseRad, double highRad, boolean hot) {
        HazardData data = new HazardData();
        data.addEntry(new HazardEntry(HazardRegistry.RADIATION, baseRad)
                .addMod(new HazardModifierRBMKRadiation(highRad, false)));
        if(hot) {
            data.addEntry(new HazardEntry(HazardRegistry.HOT, 0)
                    .addMod(new HazardModifierRBMKHot()));
        }
        HazardSystem.register(origin, data);
    }
}
