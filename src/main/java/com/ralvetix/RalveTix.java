/*
 * The mod's one start, the class the loader constructs with the mod event bus. It holds REG, the
 * registrar of the "ralvetix" namespace every *Space holder declares its content with, and sets
 * going the core pieces the mod builds on and the mod's own entry points.
 */
package com.ralvetix;

import com.ralvetix.config.SpaceConfigSchema;
import com.selnera.blocks.ModBlockEntities;
import com.selnera.blocks.ModBlocks;
import com.selnera.client.gui.ScreenDiFurnace;
import com.selnera.config.ConfigStore;
import com.selnera.handler.HazmatProtection;
import com.selnera.hazard.HazardSystem;
import com.selnera.inventory.BlockItemContents;
import com.selnera.inventory.MachineInventoryLayout;
import com.selnera.inventory.container.ModMenus;
import com.selnera.inventory.recipes.LegacyBlastFurnaceRecipes;
import com.selnera.inventory.recipes.ingredient.HbmMatchersIngredient;
import com.selnera.inventory.recipes.ingredient.HbmRecipeIngredient;
import com.selnera.inventory.recipes.loader.GenericRecipes;
import com.selnera.items.ModDataComponents;
import com.selnera.items.ModItems;
import com.selnera.lib.Library;
import com.selnera.platform.NeoForgeNetwork;
import com.selnera.registration.Reg;

import java.lang.invoke.MethodHandles;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;

public final class RalveTix {

    public static final String MODID = "ralvetix";
    public static final Reg REG = new Reg(MODID);

    /** The registry holder classes; loading them declares their entries with their registrar. */
    private static final Class<?>[] HOLDERS = {
            ModBlocks.class, ModItems.class, ModDataComponents.class, ModBlockEntities.class, ModMenus.class
    };

    public RalveTix(IEventBus modBus) {
        for (Class<?> holder : HOLDERS) {
            try {
                MethodHandles.lookup().ensureInitialized(holder);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        Library.REG.register(modBus);
        REG.register(modBus);
        HbmRecipeIngredient.subscribe(modBus);
        HbmMatchersIngredient.subscribe(modBus);
        GenericRecipes.subscribe(modBus, LegacyBlastFurnaceRecipes.INSTANCE);
        NeoForgeNetwork.register(modBus);
        ConfigStore.register(new SpaceConfigSchema());
        modBus.addListener(DataPackRegistryEvent.NewRegistry.class, event -> event.dataPackRegistry(HazmatProtection.REGISTRY, HazmatProtection.CODEC));
        modBus.addListener(FMLCommonSetupEvent.class, event -> {
            HazardSystem.init();
            BlockItemContents.register(ModBlockEntities.DIFURNACE.id(), new MachineInventoryLayout());
        });
        modBus.addListener(FMLClientSetupEvent.class, event -> ConfigStore.loadClient(FMLPaths.CONFIGDIR.get()));
        modBus.addListener(RegisterMenuScreensEvent.class, event -> event.register(ModMenus.DIFURNACE.get(), ScreenDiFurnace::new));
    }
}
