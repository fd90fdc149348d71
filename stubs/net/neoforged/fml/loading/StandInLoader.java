/*
 * Stand-in for the loader, and the example the README's start command runs. start does the
 * loader's part: it loads the game's own content, creates the mod bus, constructs the mod, posts
 * the registration events (one per registry), the data-pack registry and payload-handler events,
 * the common and client setup events and the client's registration events (screens, renderers,
 * tints, particles, pipelines, picture-in-picture renderers), then startServer builds a server with
 * the overworld (of the world preset the property level-type names) and the space dimensions that
 * ship a dimension file, and posts the server's about-to-start event. main starts the mod, runs a
 * few server ticks and prints what was registered, and a column of a generated chunk of each space
 * dimension. main runs all of it inside MixinClassLoader, so the mod's mixins are applied.
 */
package net.neoforged.fml.loading;

import com.ralvetix.RalveTix;
import com.ralvetix.dim.SolarSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.LevelStem;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.mixin.MixinClassLoader;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleGroupsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterPictureInPictureRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class StandInLoader {
    private static IEventBus modBus;

    private StandInLoader() {}

    /** A creative tab's entries as a player would see them: its own list, then what mods add on the mod bus. */
    public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> key) {
        List<ItemStack> entries = new ArrayList<>(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key.location()).buildContents());
        modBus.post(new BuildCreativeModeTabContentsEvent(key, entries));
        return entries;
    }

    /** One client tick, as the client runs it after each frame's logic. */
    public static void clientTick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** The client leaves its world. */
    public static void disconnect() {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    }

    public static MinecraftServer start() {
        // The game's own content is in its registries before any mod loads.
        List.of(Blocks.AIR, Items.AIR, DataComponents.DAMAGE, NeoForgeRegistries.INGREDIENT_TYPES, CreativeModeTabs.NATURAL_BLOCKS, MobEffects.REGENERATION, net.minecraft.world.level.levelgen.feature.Feature.ORE);
        modBus = BusBuilder.builder().build();
        new RalveTix(modBus);
        for (Registry<?> registry : BuiltInRegistries.all()) modBus.post(new RegisterEvent(registry));
        modBus.post(new net.neoforged.neoforge.event.ModifyDefaultComponentsEvent());
        modBus.post(new DataPackRegistryEvent.NewRegistry());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterColorHandlersEvent.Block());
        modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
        modBus.post(new RegisterParticleGroupsEvent());
        modBus.post(new RegisterRenderPipelinesEvent());
        modBus.post(new RegisterPictureInPictureRenderersEvent());
        return startServer(System.getProperty("level-type"));
    }

    /** A server for a new world of the level type (a world preset's id, as in server.properties), or a plain one for null or the game's minecraft:normal. */
    public static MinecraftServer startServer(String levelType) {
        MinecraftServer server = new MinecraftServer();
        server.addLevel(Level.OVERWORLD, levelType == null || levelType.equals("minecraft:normal") ? null : RegistryDataLoader.load(Registries.WORLD_PRESET, ResourceLocation.parse(levelType),
                LevelStem.CODEC.fieldOf("minecraft:overworld").codec().fieldOf("dimensions").codec()).getOrThrow().generator());
        // The space dimensions that ship a dimension file.
        for (SolarSystem.Body body : SolarSystem.Body.values()) {
            ResourceKey<Level> dimension = body.getDimension();
            if (dimension != null && !dimension.equals(Level.OVERWORLD) && StandInLoader.class.getResource(
                    "/data/" + dimension.location().getNamespace() + "/dimension/" + dimension.location().getPath() + ".json") != null) {
                server.loadDimension(dimension);
            }
        }
        ServerLifecycleHooks.setCurrentServer(server);
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        return server;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        // The mod runs with its mixins applied: unless this class came through the mixin class
        // loader, start again inside one.
        if (!(StandInLoader.class.getClassLoader() instanceof MixinClassLoader)) {
            ClassLoader loader = new MixinClassLoader(StandInLoader.class.getClassLoader());
            Thread.currentThread().setContextClassLoader(loader);
            loader.loadClass(StandInLoader.class.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
            return;
        }
        MinecraftServer server = start();
        for (int i = 0; i < 20; i++) server.tickServer();
        System.out.println("Started " + RalveTix.MODID);
        for (Registry<?> registry : BuiltInRegistries.all()) {
            long own = registry.keySet().stream().filter(id -> id.getNamespace().equals(RalveTix.MODID)).count();
            System.out.println("  " + registry.key().location() + ": " + registry.keySet().size() + " registered, " + own + " of them " + RalveTix.MODID);
        }
        System.out.println("  payloads: " + PayloadRegistrar.TO_CLIENT.size() + " to client " + PayloadRegistrar.TO_CLIENT.keySet()
                + ", " + PayloadRegistrar.TO_SERVER.size() + " to server " + PayloadRegistrar.TO_SERVER.keySet());
        System.out.println("  client: " + EntityRenderers.PROVIDERS.size() + " entity renderers, " + BlockEntityRenderers.PROVIDERS.size()
                + " block-entity renderers, " + RegisterRenderPipelinesEvent.PIPELINES.size() + " render pipelines, " + BlockColors.COLORS.size() + " tinted blocks");
        System.out.print("  levels:");
        for (var level : server.getAllLevels()) System.out.print(" " + level.dimension().location());
        System.out.println();
        for (var level : server.getAllLevels()) {
            if (level.dimension().equals(Level.OVERWORLD)) continue;
            level.generateChunk(0, 0);
            StringBuilder column = new StringBuilder();
            String run = null;
            int top = 0;
            for (int y = level.getMaxY(); y >= level.getMinY() - 1; y--) {
                String block = y < level.getMinY() ? null : BuiltInRegistries.BLOCK.getKey(level.getBlockState(new BlockPos(8, y, 8)).getBlock()).getPath();
                if (block != null && block.equals(run)) continue;
                if (run != null && !run.equals("air")) column.append(" ").append(top).append("..").append(y + 1).append(" ").append(run).append(";");
                run = block;
                top = y;
            }
            System.out.println("  " + level.dimension().location() + " column at 8,8, top to bottom:" + column);
        }
        System.out.println("  server ticks run: " + server.getTickCount());
        server.stopServer();
    }
}
