/*
 * Adds this addon's filled-container rows to the shared FluidContainerRows registry and maps a
 * fluid to its bucket item. Every row takes suppliers rather than values, so blocks, items, fluids
 * and amounts are looked up only when the registry reads them. The rows are added the first time
 * the class is initialized, and a call to filledBucket also causes that.
 */
package com.ralvetix.inventory;

import com.selnera.capability.FluidContainerRows;
import com.selnera.config.BalanceConfig;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.items.ModItems;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.inventory.fluid.FluidsSpace;
import com.ralvetix.items.FoodItemsSpace;
import com.ralvetix.items.TerrainItemsSpace;

import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

/**
 * The addon's own rows of the additive filled-container registry. The rows are
 * registered by this class' static initializer.
 */
public final class FluidContainersSpace {

    /** Oil ore amount in mB. */
    private static final int LIQUID_AMOUNT = 250;
    /**
     * Gas ores and the food and drink containers below all use this amount of 100 mB.
     */
    private static final int GAS_AMOUNT = 100;
    /** The smaller shale amount is used when {@code enable528} is set. */
    private static final int SHALE_AMOUNT_MODERN = 50;
    private static final int SHALE_AMOUNT_LEGACY = 250;

    static {
        // Oil, gas and shale ores, including their per-body variants.
        for (SolarSystem.Body body : CelestialOre.OIL.bodies()) {
            // The body is captured in the lambda, so each body's block is looked up only when the
            // row is read.
            row(() -> CelestialOre.OIL.block(body), null, () -> NTMFluids.OIL, () -> LIQUID_AMOUNT);
        }
        // Gas and shale each get a row for their host block as well as one for each body, but oil
        // gets only the per-body rows.
        row(CelestialOre.GAS::host, null, () -> NTMFluids.GAS, () -> GAS_AMOUNT);
        for (SolarSystem.Body body : CelestialOre.GAS.bodies()) {
            row(() -> CelestialOre.GAS.block(body), null, () -> NTMFluids.GAS, () -> GAS_AMOUNT);
        }
        // The config is read each time the amount is asked for, not once here, so a later change
        // to enable528 still applies: true gives 50 mB and false gives 250 mB.
        IntSupplier shale = () -> BalanceConfig.enable528 ? SHALE_AMOUNT_MODERN : SHALE_AMOUNT_LEGACY;
        row(CelestialOre.SHALE::host, null, () -> NTMFluids.GAS, shale);
        for (SolarSystem.Body body : CelestialOre.SHALE.bodies()) {
            row(() -> CelestialOre.SHALE.block(body), null, () -> NTMFluids.GAS, shale);
        }

        row(FoodItemsSpace.GLASS_SMILK::get, FoodItemsSpace.GLASS_EMPTY::get, FluidsSpace::smilk, () -> GAS_AMOUNT);

        row(ModItems.COFFEE::get, FoodItemsSpace.CMUG_EMPTY::get, FluidsSpace::coffee, () -> GAS_AMOUNT);
        row(FoodItemsSpace.TEACUP::get, FoodItemsSpace.TEACUP_EMPTY::get, FluidsSpace::tea, () -> GAS_AMOUNT);

        // A full honey bottle empties into a glass bottle.
        row(FoodItemsSpace.BOTTLE_HONEY::get, () -> Items.GLASS_BOTTLE, FluidsSpace::honey, () -> GAS_AMOUNT);

        // One dry ice block holds 1000 mB of carbon dioxide, which is not one of the shared
        // constants.
        row(ModBlocksSpace.DRY_ICE::get, null, () -> NTMFluids.CARBONDIOXIDE, () -> 1000);
    }

    private FluidContainersSpace() {
    }

    /**
     * The bucket for the given fluid, or empty when there is none: mercury,
     * bromine, CCL and milk.
     */
    public static ItemStack filledBucket(@Nullable Fluid content) {
        // The fluid is checked both as the shared fluid and as the source of the addon's placeable
        // fluid, so either form gives the same bucket.
        if (content == NTMFluids.MERCURY || content == TerrainBlocksSpace.MERCURY_FLUID.source().get()) {
            return new ItemStack(TerrainItemsSpace.BUCKET_MERCURY.get());
        }
        if (content == FluidsSpace.bromine()
                || content == TerrainBlocksSpace.BROMINE_FLUID.source().get()) {
            return new ItemStack(TerrainItemsSpace.BUCKET_BROMINE.get());
        }
        if (content == FluidsSpace.ccl() || content == TerrainBlocksSpace.CCL_FLUID.source().get()) {
            return new ItemStack(TerrainItemsSpace.BUCKET_CCL.get());
        }
        // Both milk variants map to the vanilla milk bucket. The native milk
        // fluid is looked up by id and is null when it is not registered.
        if (content != null && (content == FluidsSpace.milk() || content == NativeMilk.VALUE)) {
            return new ItemStack(Items.MILK_BUCKET);
        }
        return ItemStack.EMPTY;
    }

    /** The vanilla-namespace milk fluid, resolved by id, or null if absent. */
    private static final class NativeMilk {
        private static final @Nullable Fluid VALUE = BuiltInRegistries.FLUID
                .getOptional(ResourceLocation.withDefaultNamespace("milk")).orElse(null);
    }

    private static void row(Supplier<? extends ItemLike> full, @Nullable Supplier<? extends ItemLike> empty,
            Supplier<Fluid> fluid, IntSupplier amount) {
        // Every row has null as its second argument.
        FluidContainerRows.addon(new FluidContainerRows.Row(full, null, empty, fluid, amount));
    }
}
