/*
 * The mod's one start, the class the loader constructs with the mod event bus. It holds REG, the
 * registrar of the "ralvetix" namespace every *Space holder declares its content with, and sets
 * going the core pieces the mod builds on and the mod's own entry points.
 */
package com.ralvetix;

import com.ralvetix.blocks.AtmosphereBlocksSpace;
import com.ralvetix.blocks.BombBlocksSpace;
import com.ralvetix.blocks.CapacitorBlocksSpace;
import com.ralvetix.blocks.DecoBlocksSpace;
import com.ralvetix.blocks.FloraBlocksSpace;
import com.ralvetix.blocks.IndustryBlockEntitiesSpace;
import com.ralvetix.blocks.IndustryBlocksSpace;
import com.ralvetix.blocks.MaterialBlocksSpace;
import com.ralvetix.blocks.ModBlockEntitiesSpace;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.RocketryBlocksSpace;
import com.ralvetix.blocks.SkyBlockEntitiesSpace;
import com.ralvetix.blocks.SkyBlocksSpace;
import com.ralvetix.blocks.StationBlockEntitiesSpace;
import com.ralvetix.blocks.StationBlocksSpace;
import com.ralvetix.blocks.TerrainBlockEntitiesSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.blocks.machine.PolymerSawmillSpace;
import com.ralvetix.blocks.machine.PressCrushSpace;
import com.ralvetix.blocks.machine.ThermalTemplateDamage;
import com.ralvetix.blocks.ore.CelestialOresSpace;
import com.ralvetix.compat.computercraft.RocketryPeripherals;
import com.ralvetix.compat.computercraft.SpacePeripherals;
import com.ralvetix.config.SpaceConfigSchema;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.CelestialEnvironment;
import com.ralvetix.dim.CelestialHandler;
import com.ralvetix.dim.CelestialWeather;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.SpaceGravity;
import com.ralvetix.dim.duna.DunaStormSyncPayload;
import com.ralvetix.dim.duna.MartianBaseTypes;
import com.ralvetix.entity.AtmosphereEntitiesSpace;
import com.ralvetix.entity.BombEntitiesSpace;
import com.ralvetix.entity.RocketryEntitiesSpace;
import com.ralvetix.entity.MobEntitiesSpace;
import com.ralvetix.entity.mob.RedDustBurstPayload;
import com.ralvetix.explosion.AntimatterEditsSpace;
import com.ralvetix.handler.NukeShockSyncPayload;
import com.ralvetix.handler.PlacementEscapePayload;
import com.ralvetix.handler.PlayerAuras;
import com.ralvetix.client.SpaceClient;
import com.ralvetix.handler.RenderEditsSpace;
import com.ralvetix.handler.atmosphere.SpaceAtmosphere;
import com.ralvetix.hazard.NeutronExposureSpace;
import com.ralvetix.inventory.FluidContainersSpace;
import com.ralvetix.inventory.container.BombMenusSpace;
import com.ralvetix.inventory.container.IndustryMenusSpace;
import com.ralvetix.inventory.container.ModMenusSpace;
import com.ralvetix.inventory.container.RocketryMenusSpace;
import com.ralvetix.inventory.container.StationMenusSpace;
import com.ralvetix.inventory.container.WarMenusSpace;
import com.ralvetix.inventory.fluid.FluidsSpace;
import com.ralvetix.inventory.recipes.AlkylationRecipes;
import com.ralvetix.inventory.recipes.AtmosphereRecipes;
import com.ralvetix.inventory.recipes.CryoRecipes;
import com.ralvetix.inventory.recipes.VacuumCircuitRecipes;
import com.ralvetix.items.ComponentItemsSpace;
import com.ralvetix.items.ConsumableItemsSpace;
import com.ralvetix.items.FoodItemsSpace;
import com.ralvetix.items.FuelItemsSpace;
import com.ralvetix.items.MobItemsSpace;
import com.ralvetix.items.ModDataComponentsSpace;
import com.ralvetix.items.PartsItemsSpace;
import com.ralvetix.items.StationItemsSpace;
import com.ralvetix.items.TerrainItemsSpace;
import com.ralvetix.items.armor.ArmorModsSpace;
import com.ralvetix.items.armor.ItemModOxy;
import com.ralvetix.items.armor.ModArmorItemsSpace;
import com.ralvetix.items.special.CelestialBedrockOre;
import com.ralvetix.items.tool.BombCallerItemsSpace;
import com.ralvetix.items.tool.TransporterLinkerPayload;
import com.ralvetix.items.tool.WandTimeItemsSpace;
import com.ralvetix.items.weapon.MissilePartsSpace;
import com.ralvetix.particle.SpaceParticles;
import com.ralvetix.potion.HbmPotionSpace;
import com.ralvetix.saveddata.satellites.SatellitesSpace;
import com.ralvetix.sound.BodySoundsSpace;
import com.ralvetix.sound.ModSoundsSpace;
import com.ralvetix.world.OverworldFeaturesSpace;
import com.ralvetix.world.loot.WandLootScaledNumberProvider;
import com.selnera.api.entity.LivingHooks;
import com.selnera.backport.client.core.BlockEntityRenderer;
import com.selnera.backport.client.particle.ParticleProvider;
import com.selnera.client.ClientRegistry;
import com.selnera.api.environment.AtmosphereLayers;
import com.selnera.api.environment.LevelWeather;
import com.selnera.backport.item.armor.Equippable;
import com.selnera.backport.item.food.ConsumableRegistry;
import com.selnera.blockentity.machine.BlockEntityMachinePress;
import com.selnera.blocks.ModBlockEntities;
import com.selnera.blocks.ModBlocks;
import com.selnera.client.gui.ScreenDiFurnace;
import com.selnera.config.ConfigEntry;
import com.selnera.config.ConfigStore;
import com.selnera.data.WorldData;
import com.selnera.extprop.HbmLivingProps;
import com.selnera.handler.ArmorModHandler;
import com.selnera.handler.HazmatProtection;
import com.selnera.hazard.HazardSystem;
import com.selnera.inventory.BlockItemContents;
import com.selnera.inventory.MachineInventoryLayout;
import com.selnera.inventory.container.ModMenus;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.inventory.recipes.LegacyBlastFurnaceRecipes;
import com.selnera.inventory.recipes.SawmillRecipes;
import com.selnera.inventory.recipes.ingredient.HbmMatchersIngredient;
import com.selnera.inventory.recipes.ingredient.HbmRecipeIngredient;
import com.selnera.inventory.recipes.loader.GenericRecipes;
import com.selnera.items.ModDataComponents;
import com.selnera.items.ModItems;
import com.selnera.items.machine.ItemBattery;
import com.selnera.items.machine.ItemRBMKPellet;
import com.selnera.lib.Library;
import com.selnera.packet.PayloadHandlerThread;
import com.selnera.particle.HbmParticles;
import com.selnera.platform.NeoForgeNetwork;
import com.selnera.platform.NeoForgeServerEvents;
import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.Reg;
import com.selnera.sound.ModSounds;
import com.selnera.world.structure.TemplateHooks;

import java.lang.invoke.MethodHandles;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleGroupsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterPictureInPictureRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;

/**
 * All of the mod's wiring runs inside the constructor, and its order matters: holders are
 * initialized first, then hooks and payload lists are filled, then registrars and networking are
 * bound to the mod bus, and event listeners are added last. The class keeps no instance state, so
 * every effect lives in static registries and in the buses it was handed.
 */
public final class RalveTix {

    /**
     * MODID is both the namespace of REG and the key passed to SawmillRecipes.install, so changing
     * it renames every entry REG declares, and ids already stored under the old namespace would no
     * longer match.
     */
    public static final String MODID = "ralvetix";
    /**
     * REG is created when this class loads, before any holder in HOLDERS is initialized, so holder
     * static fields can declare their entries against it; it is bound to the mod bus only later in
     * the constructor, after the holder loop has run.
     */
    public static final Reg REG = new Reg(MODID);

    /** The registry holder classes; loading them declares their entries with their registrar. */
    private static final Class<?>[] HOLDERS = {
            // the core's
            ModBlocks.class, ModItems.class, ModDataComponents.class, ModBlockEntities.class, ModMenus.class,
            ModSounds.class, ConsumableRegistry.class, Equippable.class, ArmorModHandler.class, ItemBattery.class, ItemRBMKPellet.class,
            NTMFluids.class,
            HbmParticles.class,
            // the mod's; the celestial handler first, as its static block registers codecs, providers and payloads
            CelestialHandler.class, FluidsSpace.class, ModSoundsSpace.class, BodySoundsSpace.class, HbmPotionSpace.class, MobEntitiesSpace.class,
            ModBlocksSpace.class, TerrainBlocksSpace.class, MaterialBlocksSpace.class, FloraBlocksSpace.class, CelestialOresSpace.class,
            BombBlocksSpace.class, CapacitorBlocksSpace.class, IndustryBlocksSpace.class, SkyBlocksSpace.class, AtmosphereBlocksSpace.class,
            RocketryBlocksSpace.class, StationBlocksSpace.class,
            ModBlockEntitiesSpace.class, IndustryBlockEntitiesSpace.class, SkyBlockEntitiesSpace.class, StationBlockEntitiesSpace.class,
            TerrainItemsSpace.class, ConsumableItemsSpace.class, FoodItemsSpace.class, FuelItemsSpace.class, ComponentItemsSpace.class,
            MobItemsSpace.class, ArmorModsSpace.class, ItemModOxy.class, ModArmorItemsSpace.class, BombCallerItemsSpace.class, WandTimeItemsSpace.class,
            FluidContainersSpace.class, MartianBaseTypes.class, OverworldFeaturesSpace.class,
            ModDataComponentsSpace.class, StationItemsSpace.class, MissilePartsSpace.class,
            DecoBlocksSpace.class, TerrainBlockEntitiesSpace.class, PartsItemsSpace.class, SpaceParticles.class,
            AtmosphereEntitiesSpace.class, BombEntitiesSpace.class, RocketryEntitiesSpace.class,
            ModMenusSpace.class, StationMenusSpace.class, WarMenusSpace.class, RocketryMenusSpace.class, IndustryMenusSpace.class, BombMenusSpace.class
    };

    /**
     * Payload registrations are appended to NeoForgeNetwork.clientbound before
     * NeoForgeNetwork.register(modBus) runs, and every holder is initialized before either
     * registrar is bound, so moving these blocks around can leave entries or payloads out of what
     * gets registered.
     */
    public RalveTix(IEventBus modBus) {
        // Holders are initialized in array order, so the core's holders run first, then
        // CelestialHandler, whose static block must come before the mod's other holders.
        for (Class<?> holder : HOLDERS) {
            try {
                // ensureInitialized runs the class's static initializer if it has not run yet and
                // returns at once for a class that is already initialized, so a holder loaded
                // earlier by another reference is not initialized twice.
                MethodHandles.lookup().ensureInitialized(holder);
            } catch (IllegalAccessException e) {
                // A holder this lookup may not access stops mod construction here instead of
                // leaving its entries silently undeclared.
                throw new IllegalStateException(e);
            }
        }
        WandLootScaledNumberProvider.register();
        // the antimatter entries of the custom nuke
        AntimatterEditsSpace.install();
        // the polymer rules of the sawmill
        SawmillRecipes.install(MODID, new SawmillRecipes.Rules(PolymerSawmillSpace::polymer, PolymerSawmillSpace::output, PolymerSawmillSpace::inputs));
        // the press squeaks under a plushie
        BlockEntityMachinePress.SOUND = PressCrushSpace::play;
        // thermal machines placed from structure templates come out damaged
        TemplateHooks.onPlace(ThermalTemplateDamage::mark);
        // the solar system's simulation step opens each server tick; bodies own their levels' air, weather and falls
        NeoForgeServerEvents.onServerTickPre(CelestialHandler::onSimulationTickStart);
        // The celestial environment and weather are handed to the core's environment and weather
        // registries, so core code that asks those registries sees the bodies' answers.
        AtmosphereLayers.register(new CelestialEnvironment());
        LevelWeather.register(new CelestialWeather());
        // Every fall a living entity takes passes through SpaceGravity.scaleFall via the core's
        // living hooks.
        LivingHooks.onFall(SpaceGravity::scaleFall);
        // neutron exposure: the hazard type and activated-stack transformer, and the bank's release on each living tick
        NeutronExposureSpace.register();
        // the V.1 armour mod's heal on hurt and on kill
        LivingHooks.onHurt(ArmorModsSpace::onHurt);
        LivingHooks.onDeath(ArmorModsSpace::onDeath);
        // Three per-tick handlers are added here in sequence: neutron release, then the radiation
        // reading, then carried hazards.
        LivingHooks.onTick(NeutronExposureSpace::tick);
        // each second of a living entity: its radiation reading and the hazards it carries
        LivingHooks.onTick(HbmLivingProps::tick);
        LivingHooks.onTick(HazardSystem::tick);
        // the space satellites' hooks and payloads, and the machines' computer peripherals
        SatellitesSpace.install();
        // Both peripheral sets are registered in the constructor, before any setup event fires.
        RocketryPeripherals.register();
        SpacePeripherals.register();
        // the environment the core's machines and entities ask, and the atmosphere hooks
        SpaceAtmosphere.install();
        // the mod's own payloads, which their senders use but nothing else registers
        NeoForgeNetwork.clientbound.addAll(List.of(
                new NeoForgeNetwork.Registration<>(DunaStormSyncPayload.TYPE, DunaStormSyncPayload.STREAM_CODEC, DunaStormSyncPayload::handle, PayloadHandlerThread.MAIN),
                new NeoForgeNetwork.Registration<>(TransporterLinkerPayload.TYPE, TransporterLinkerPayload.STREAM_CODEC, TransporterLinkerPayload::handle, PayloadHandlerThread.MAIN),
                new NeoForgeNetwork.Registration<>(NukeShockSyncPayload.TYPE, NukeShockSyncPayload.STREAM_CODEC, NukeShockSyncPayload::handle, PayloadHandlerThread.MAIN),
                new NeoForgeNetwork.Registration<>(PlacementEscapePayload.TYPE, PlacementEscapePayload.STREAM_CODEC, PlacementEscapePayload::handle, PayloadHandlerThread.MAIN),
                new NeoForgeNetwork.Registration<>(RedDustBurstPayload.TYPE, RedDustBurstPayload.STREAM_CODEC, RedDustBurstPayload::handle, PayloadHandlerThread.MAIN)));
        // The core's registrar is bound to the same mod bus as this mod's own; both bindings
        // follow the holder loop, so the entries the holders declared are already present when
        // binding happens.
        Library.REG.register(modBus);
        REG.register(modBus);
        // The two custom ingredient kinds subscribe to the mod bus so recipes that use them can be
        // read.
        HbmRecipeIngredient.subscribe(modBus);
        HbmMatchersIngredient.subscribe(modBus);
        // One core recipe set and four of the mod's are subscribed together; a new recipe set of
        // the mod has to be added to this call to be subscribed.
        GenericRecipes.subscribe(modBus, LegacyBlastFurnaceRecipes.INSTANCE,
                AlkylationRecipes.INSTANCE, AtmosphereRecipes.INSTANCE, CryoRecipes.INSTANCE, VacuumCircuitRecipes.INSTANCE);
        // By now clientbound holds the mod's five payloads as well as the core's, so they are in
        // the list when the network binds to the bus.
        NeoForgeNetwork.register(modBus);
        NeoForgeRegistrar.register(modBus);
        // The schema is registered before the two setting lists, so all three are known to
        // ConfigStore before any load runs.
        ConfigStore.register(new SpaceConfigSchema());
        // the core's and the space worlds' server settings, read from the server config file at server start
        List<ConfigEntry<?>> world = ConfigEntry.settings(WorldData.class, "world"), space = ConfigEntry.settings(SpaceData.class, "space");
        // The two lists are built once outside the suppliers, so each supplier returns the same
        // list object on every call.
        ConfigStore.register(() -> world);
        ConfigStore.register(() -> space);
        // This listener is on the game bus, not the mod bus, and fires each time a server is about
        // to start, integrated servers included, so server settings are read from the config
        // directory afresh for every world opened.
        NeoForge.EVENT_BUS.addListener(ServerAboutToStartEvent.class, event -> ConfigStore.loadServer(FMLPaths.CONFIGDIR.get()));
        // HazmatProtection's registry is declared as a data pack registry, so its entries are read
        // from data packs through HazmatProtection.CODEC.
        modBus.addListener(DataPackRegistryEvent.NewRegistry.class, event -> event.dataPackRegistry(HazmatProtection.REGISTRY, HazmatProtection.CODEC));
        // Common setup runs once per launch, after registration, so the block entity id and the
        // body lookups below resolve here.
        modBus.addListener(FMLCommonSetupEvent.class, event -> {
            HazardSystem.init();
            // The core's diFurnace block entity gets a MachineInventoryLayout keyed by its id, for
            // BlockItemContents to use.
            BlockItemContents.register(ModBlockEntities.DIFURNACE.id(), new MachineInventoryLayout());
            // each body's bedrock ore kind, found by id when a stack is read
            for (SolarSystem.Body body : SolarSystem.Body.values()) CelestialBedrockOre.get(body);
        });
        // Client setup fires only on the physical client, so these listeners and the one below do
        // nothing on a dedicated server; the client config load is added first among them.
        modBus.addListener(FMLClientSetupEvent.class, event -> ConfigStore.loadClient(FMLPaths.CONFIGDIR.get()));
        modBus.addListener(FMLClientSetupEvent.class, event -> ArmorModHandler.install());
        modBus.addListener(FMLClientSetupEvent.class, event -> RenderEditsSpace.install());
        modBus.addListener(FMLClientSetupEvent.class, event -> PlayerAuras.install());
        // The core's diFurnace menu gets its screen here directly, while the mod's own menus go
        // through SpaceClient's registrar below.
        modBus.addListener(RegisterMenuScreensEvent.class, event -> event.register(ModMenus.DIFURNACE.get(), ScreenDiFurnace::new));
        // the space client: its setup, ticks and leaving, and each registrar the loader hands over
        modBus.addListener(FMLClientSetupEvent.class, event -> {
            // Client setup for the space client runs in this order: general init, the gun client,
            // then the Flywheel visualizers.
            SpaceClient.init();
            SpaceClient.setupGunClient();
            SpaceClient.registerFlywheelVisualizers();
        });
        // After each client tick on the game bus, SpaceClient advances its client-side state.
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> SpaceClient.clientTick());
        // When the client player logs out, SpaceClient.disconnected runs; this listener is also on
        // the game bus.
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, event -> SpaceClient.disconnected());
        // SpaceClient receives a callback that takes a menu type and a ScreenFactory, and each
        // call is forwarded to screen, which turns it into the loader's typed registration.
        modBus.addListener(RegisterMenuScreensEvent.class, event -> SpaceClient.registerMenuScreens((type, factory) -> screen(event, type, factory)));
        modBus.addListener(EntityRenderersEvent.RegisterRenderers.class, event -> {
            SpaceClient.registerEntityRenderers(event::registerEntityRenderer);
            // An anonymous class is used because accept is generic in T, and a Java lambda cannot
            // implement a generic method.
            SpaceClient.registerBlockEntityRenderers(new ClientRegistry.BlockEntityRendererRegistrar() {
                @Override
                public <T extends BlockEntity> void accept(BlockEntityType<T> type, Function<BlockEntityRendererProvider.Context, ? extends BlockEntityRenderer<T, ?>> factory) {
                    // factory::apply adapts the Function to the loader's renderer provider type
                    // for the same T.
                    event.registerBlockEntityRenderer(type, factory::apply);
                }
            });
        });
        // Each block gets one color handler, and the tint index of the face being drawn selects
        // the source in sources, so each tint index a model uses needs a matching entry there.
        modBus.addListener(RegisterColorHandlersEvent.Block.class, event -> SpaceClient.registerBlockTintSources(
                (sources, blocks) -> event.register((state, level, pos, tint) -> sources.get(tint).color(state), blocks)));
        // As with the renderer registrar, this is an anonymous class because accept is generic in
        // the particle options type.
        modBus.addListener(RegisterParticleProvidersEvent.class, event -> SpaceClient.registerParticleProviders(new SpaceClient.ParticleProviderRegistrar() {
            @Override
            public <T extends ParticleOptions> void accept(ParticleType<T> type, ParticleProvider<T> provider) {
                // The loader's provider takes no random source, so this lambda forwards every
                // argument and adds level.getRandom() as the extra one the backport provider
                // expects; these particles therefore draw from the level's random.
                event.registerSpecial(type, (options, level, x, y, z, xd, yd, zd) -> provider.createParticle(options, level, x, y, z, xd, yd, zd, level.getRandom()));
            }
        }));
        // Particle groups, render pipelines and picture-in-picture renderers are forwarded
        // straight to each event's own register method, with no adapter needed.
        modBus.addListener(RegisterParticleGroupsEvent.class, event -> SpaceClient.registerParticleGroups(event::register));
        modBus.addListener(RegisterRenderPipelinesEvent.class, event -> SpaceClient.registerRenderPipelines(event::registerPipeline));
        modBus.addListener(RegisterPictureInPictureRenderersEvent.class, event -> SpaceClient.registerPictureInPictureRenderers(event::register));
    }

    /** Hands a screen factory that takes any menu to the loader, which keys it by the menu type. */
    @SuppressWarnings("unchecked")
    private static <M extends AbstractContainerMenu> void screen(RegisterMenuScreensEvent event, MenuType<?> type, ClientRegistry.ScreenFactory factory) {
        // M exists only to tie the menu type and the constructor together under one type argument;
        // generics are erased at run time, so the cast checks nothing beyond
        // AbstractContainerScreen, and the screen built is whatever factory.create returns for
        // that menu.
        MenuScreens.ScreenConstructor<M, AbstractContainerScreen<M>> constructor = (menu, inventory, title) -> (AbstractContainerScreen<M>) factory.create(menu, inventory, title);
        // The loader keys the constructor by the menu type, so registering the same type again in
        // this event replaces or clashes with the earlier entry as the loader decides.
        event.register((MenuType<M>) type, constructor);
    }
}
