/*
 * Groups the space content's client work by kind: init for setup, clientTick for per-tick work,
 * disconnected for cleanup, and one register method per registry kind. Each register method makes
 * its own registrations and then passes the same registrar on to helpers such as RocketryClient,
 * IndustryClient, BombClient and the render classes. init mostly fills static hooks owned by other
 * code, such as PlayerAuras.CLIENT_START, so those hooks stay empty until it runs. The two nested
 * interfaces define the registrar shapes for picture-in-picture renderers and particle providers.
 */
package com.ralvetix.client;

import com.google.common.base.Suppliers;
import com.selnera.backport.client.gui.render.pip.PictureInPictureRenderer;
import com.selnera.backport.client.gui.state.pip.PictureInPictureRenderState;
import com.selnera.backport.client.particle.ParticleGroup;
import com.selnera.backport.client.particle.ParticleProvider;
import com.selnera.backport.client.particle.ParticleRenderType;
import com.selnera.backport.client.rendertype.RenderPipeline;
import com.selnera.client.ClientRegistry;
import com.selnera.client.model.Meshes;
import com.selnera.client.render.BomberStyles;
import com.selnera.integration.recipeviewer.RecipePages;
import com.ralvetix.blocks.StationBlockEntitiesSpace;
import com.ralvetix.blocks.TerrainBlockEntitiesSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.client.gui.ScreenMachineMilkReformer;
import com.ralvetix.client.gui.ScreenOrbitalStationComputer;
import com.ralvetix.client.gui.ScreenOrbitalStationLauncher;
import com.ralvetix.client.gui.ScreenTransporterRocket;
import com.ralvetix.client.gui.ScreenWarController;
import com.ralvetix.client.particle.ParticleDuoDec;
import com.ralvetix.client.particle.ParticleDust;
import com.ralvetix.client.particle.ParticleGlow;
import com.ralvetix.client.render.AtmosphereRenders;
import com.ralvetix.client.render.OrreryRenderTypes;
import com.ralvetix.client.render.RenderHTRNeo;
import com.ralvetix.client.render.RenderVol2;
import com.ralvetix.client.render.RenderXenonThruster;
import com.ralvetix.client.render.RocketryRenders;
import com.ralvetix.client.render.SkyRenders;
import com.ralvetix.client.render.StationRenders;
import com.ralvetix.client.render.TerrainRenders;
import com.ralvetix.client.render.TrinketFiguresSpace;
import com.ralvetix.client.render.mob.MobRenders;
import com.ralvetix.client.render.mob.SiegeRenders;
import com.ralvetix.client.sky.SkyPipelines;
import com.ralvetix.client.sky.SpaceSkies;
import com.ralvetix.entity.AtmosphereEntitiesSpace;
import com.ralvetix.handler.PlayerAuras;
import com.ralvetix.integration.recipeviewer.AlkylationPage;
import com.ralvetix.integration.recipeviewer.AtmosphereExtractionPage;
import com.ralvetix.integration.recipeviewer.AtmosphericChemistryPage;
import com.ralvetix.integration.recipeviewer.BedrockDrillingPage;
import com.ralvetix.integration.recipeviewer.DairyPage;
import com.ralvetix.inventory.container.MenuMachineMilkReformer;
import com.ralvetix.inventory.container.MenuMachineWarController;
import com.ralvetix.inventory.container.MenuOrbitalStationComputer;
import com.ralvetix.inventory.container.MenuOrbitalStationLauncher;
import com.ralvetix.inventory.container.MenuTransporterRocket;
import com.ralvetix.inventory.container.ModMenusSpace;
import com.ralvetix.inventory.container.StationMenusSpace;
import com.ralvetix.inventory.container.WarMenusSpace;
import com.ralvetix.particle.SpaceParticles;
import com.ralvetix.util.AstronomyUtil;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public final class SpaceClient {

	public static final ResourceLocation GUN_CLIENT_SETUP_ID = ResourceLocation.fromNamespaceAndPath("ralvetix", "gun_client_setup");

	private SpaceClient() {}

	/**
	 * Only lets MobRenders and SiegeRenders register their bullet drawers. init does not call
	 * this, so it needs its own call.
	 */
	public static void setupGunClient() {
		MobRenders.registerBulletDrawers();
		SiegeRenders.registerBulletDrawers();
	}
	
	/**
	 * Fills hooks and registries that other code reads later. PlayerAuras.CLIENT_START gets
	 * DuodecAura.playerTick, and InvasionWarning and RocketryClient.init replace their static
	 * hooks. Seven recipe pages are added in all, two of them through IndustryClient.init. The
	 * bomber mesh is wrapped in Suppliers.memoize, so it is loaded on the first get and the same
	 * result is returned afterwards.
	 */
	public static void init() {
		//See {@link DuodecAura}
		PlayerAuras.CLIENT_START = DuodecAura::playerTick;
		//Airliner bomber style, model loaded lazily on first use
		BomberStyles.register(9, Suppliers.memoize(() -> Meshes.load(
				ResourceLocation.fromNamespaceAndPath("ralvetix", "models/737.obj"))),
				ResourceLocation.fromNamespaceAndPath("ralvetix", "textures/models/airlinerplaceholder.png"),
				9.67742F, 180f);
		RecipePages.addon(new DairyPage());
		TrinketFiguresSpace.register();
		StationEngineEffects.install();
		FloraClientEffects.install();
		RecipePages.addon(new AtmosphereExtractionPage());
		RecipePages.addon(new BedrockDrillingPage());
		RecipePages.addon(new AtmosphericChemistryPage());
		RecipePages.addon(new AlkylationPage());
		IndustryClient.init();
		SpaceSkies.register();
		RocketryClient.init();
		InvasionWarning.install();
		SiegeRenders.registerSocketCentrepieces();
	}

	/**
	 * Forwards each call to the skies first and then to the station hum.
	 */
	public static void clientTick() {
		SpaceSkies.clientTick();
		StationHum.tick();
	}

	/**
	 * Resets the client's time multiplier when leaving a world.
	 */
	public static void disconnected() {
        // A value set during one session would otherwise carry into the next world the client
        // joins.
        AstronomyUtil.TIME_MULTIPLIER = 1L;
    }

	/**
	 * Each call registers Flywheel visuals for one group of block entities. For example,
	 * BombClient's binds NukeAntimatterVisual to the antimatter bomb's block entity.
	 */
	public static void registerFlywheelVisualizers() {
		AtmosphereRenders.registerVisualizers();
		StationRenders.registerVisualizers();
		SkyRenders.registerVisualizers();
		RocketryRenders.registerVisualizers();
		MobRenders.registerVisualizers();
		IndustryClient.registerVisualizers();
		BombClient.registerVisualizers();
		SiegeRenders.registerVisualizers();
		TerrainRenders.registerVisualizers();
	}

	/**
	 * The same consumer receives pipelines from five sources in this order: sky, orrery, StarDAR,
	 * industry and siege.
	 */
	public static void registerRenderPipelines(Consumer<RenderPipeline> reg) {
		SkyPipelines.forEach(reg);
		OrreryRenderTypes.forEach(reg);
		RocketryClient.registerRenderPipelines(reg);
		IndustryClient.registerRenderPipelines(reg);
		SiegeRenders.registerRenderPipelines(reg);
	}

	/**
	 * The StarDAR map, registered through RocketryClient, is the one picture-in-picture renderer
	 * added here.
	 */
	public static void registerPictureInPictureRenderers(PictureInPictureRegistrar reg) {
		RocketryClient.registerPictureInPictureRenderers(reg);
	}

	/**
	 * Five screens are registered directly and the rest through RocketryClient, IndustryClient and
	 * BombClient. Each factory casts the general menu to its screen's menu class, so each menu
	 * type must create only that class.
	 */
	public static void registerMenuScreens(ClientRegistry.MenuScreenRegistrar reg) {
		reg.accept(ModMenusSpace.MACHINE_MILK_REFORMER.get(), (menu, inv, title) -> new ScreenMachineMilkReformer((MenuMachineMilkReformer) menu, inv, title));
		reg.accept(StationMenusSpace.ORBITAL_STATION_COMPUTER.get(), (menu, inv, title) -> new ScreenOrbitalStationComputer((MenuOrbitalStationComputer) menu, inv, title));
		reg.accept(StationMenusSpace.TRANSPORTER_ROCKET.get(), (menu, inv, title) -> new ScreenTransporterRocket((MenuTransporterRocket) menu, inv, title));
		reg.accept(StationMenusSpace.ORBITAL_STATION_LAUNCHER.get(), (menu, inv, title) -> new ScreenOrbitalStationLauncher((MenuOrbitalStationLauncher) menu, inv, title));
		reg.accept(WarMenusSpace.WAR_CONTROLLER.get(), (menu, inv, title) -> new ScreenWarController((MenuMachineWarController) menu, inv, title));
		RocketryClient.registerMenuScreens(reg);
		IndustryClient.registerMenuScreens(reg);
		BombClient.registerMenuScreens(reg);
	}

	/**
	 * The three direct factories ignore their context argument and build a new renderer each time
	 * they are called.
	 */
	public static void registerBlockEntityRenderers(ClientRegistry.BlockEntityRendererRegistrar reg) {
        StationRenders.registerBlockEntityRenderers(reg);
		reg.accept(StationBlockEntitiesSpace.XENON_THRUSTER.get(), c -> new RenderXenonThruster());
		reg.accept(StationBlockEntitiesSpace.HTRF4_NEO.get(), c -> new RenderHTRNeo());
		reg.accept(TerrainBlockEntitiesSpace.LIGHTNING_VOLCANO.get(), c -> new RenderVol2());
		AtmosphereRenders.registerBlockEntityRenderers(reg);
        SkyRenders.registerBlockEntityRenderers(reg);
		RocketryRenders.registerBlockEntityRenderers(reg);
		IndustryClient.registerBlockEntityRenderers(reg);
		BombClient.registerBlockEntityRenderers(reg);
	}

	public static void registerEntityRenderers(ClientRegistry.EntityRendererRegistrar reg) {
		// The DEPRESS entity gets NoopRenderer and is never drawn.
		reg.accept(AtmosphereEntitiesSpace.DEPRESS.get(), NoopRenderer::new);
		RocketryClient.registerEntityRenderers(reg);
		MobRenders.registerEntityRenderers(reg);
		BombClient.registerEntityRenderers(reg);
		SiegeRenders.registerEntityRenderers(reg);
	}

	/**
	 * DUOEWE and DUODEC share ParticleDuoDec.Provider and differ only in its boolean argument.
	 * DuodecAura spawns both at the same point.
	 */
	public static void registerParticleProviders(ParticleProviderRegistrar reg) {
        reg.accept(SpaceParticles.DUST_STORM.get(), new ParticleDust.Provider());
        reg.accept(SpaceParticles.FLARE.get(), new ParticleGlow.Provider());
        reg.accept(SpaceParticles.DUOEWE.get(), new ParticleDuoDec.Provider(true));
        reg.accept(SpaceParticles.DUODEC.get(), new ParticleDuoDec.Provider(false));
	}

	/**
	 * Maps each render type to the function that builds its particle group from the
	 * ParticleEngine. ParticleDuoDec supplies two of the four groups, tune and jesus.
	 */
	public static void registerParticleGroups(BiConsumer<ParticleRenderType, Function<ParticleEngine, ParticleGroup<?>>> reg) {
		reg.accept(ParticleDust.DUST_GROUP, ParticleDust::group);
		reg.accept(ParticleGlow.GROUP, ParticleGlow::group);
		reg.accept(ParticleDuoDec.TUNE_GROUP, ParticleDuoDec::tuneGroup);
		reg.accept(ParticleDuoDec.JESUS_GROUP, ParticleDuoDec::jesusGroup);
	}

	public static void registerBlockTintSources(ClientRegistry.BlockTintRegistrar reg) {
		// LAYTHE_SILT is the only block given FallingTintSource, passed as a one-element list.
		reg.accept(List.of(FallingTintSource.INSTANCE), TerrainBlocksSpace.LAYTHE_SILT.get());
	}

	/**
	 * Registers a picture-in-picture renderer factory for a render state class.
	 */
	public interface PictureInPictureRegistrar {
		<T extends PictureInPictureRenderState> void accept(Class<T> stateClass, Supplier<PictureInPictureRenderer<T>> factory);
	}

	/**
	 * Registers a particle provider for a particle type.
	 */
	public interface ParticleProviderRegistrar {
		<T extends ParticleOptions> void accept(ParticleType<T> type, ParticleProvider<T> provider);
	}

}
