/*
 * Provides the client side of rocketry. init installs the hook satellite items use to open their
 * settings screen. The other methods, called from SpaceClient, register four menu screens, the
 * StarDAR map's render pipelines and its picture-in-picture renderer, and renderers for the
 * rocket, its dummy and the combat drop pod.
 */
package com.ralvetix.client;

import com.selnera.backport.client.rendertype.RenderPipeline;
import com.selnera.client.ClientRegistry;
import com.ralvetix.client.gui.ScreenLaunchPadRocket;
import com.ralvetix.client.gui.ScreenMachineDriveProcessor;
import com.ralvetix.client.gui.ScreenMachineRocketAssembly;
import com.ralvetix.client.gui.ScreenMachineStardar;
import com.ralvetix.client.gui.ScreenSatelliteSettings;
import com.ralvetix.client.gui.StardarMapRenderState;
import com.ralvetix.client.gui.StardarMapRenderer;
import com.ralvetix.client.render.RenderCombatDropPod;
import com.ralvetix.client.render.RenderRocketCustom;
import com.ralvetix.entity.RocketryEntitiesSpace;
import com.ralvetix.inventory.container.MenuLaunchPadRocket;
import com.ralvetix.inventory.container.MenuMachineDriveProcessor;
import com.ralvetix.inventory.container.MenuMachineRocketAssembly;
import com.ralvetix.inventory.container.MenuMachineStardar;
import com.ralvetix.inventory.container.RocketryMenusSpace;
import com.ralvetix.saveddata.satellites.SatelliteItems;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.NoopRenderer;

/**
 * Client registrations for rocketry: menu screens, entity renderers, the
 * StarDAR map renderer and the satellite settings screen.
 */
public final class RocketryClient {

	private RocketryClient() {}

	/**
	 * Lets satellite items open the satellite settings screen.
	 */
	public static void init() {
        // The lambda reads Minecraft.getInstance() and its player each time it runs, not at init.
        // It therefore opens the screen for whichever player is current when the item asks.
        SatelliteItems.openSettings =
                () -> {
            Minecraft minecraft = Minecraft.getInstance();
            minecraft.setScreen(new ScreenSatelliteSettings(minecraft.player));
        };
    }

	public static void registerMenuScreens(ClientRegistry.MenuScreenRegistrar reg) {
		// These casts assume each menu type only creates the menu class named here. A mismatch
		// throws when the screen opens.
		reg.accept(RocketryMenusSpace.MACHINE_ROCKET_ASSEMBLY.get(), (menu, inv, title) -> new ScreenMachineRocketAssembly((MenuMachineRocketAssembly) menu, inv, title));
		reg.accept(RocketryMenusSpace.LAUNCH_PAD_ROCKET.get(), (menu, inv, title) -> new ScreenLaunchPadRocket((MenuLaunchPadRocket) menu, inv, title));
		reg.accept(RocketryMenusSpace.MACHINE_DRIVE_PROCESSOR.get(), (menu, inv, title) -> new ScreenMachineDriveProcessor((MenuMachineDriveProcessor) menu, inv, title));
		reg.accept(RocketryMenusSpace.MACHINE_STARDAR.get(), (menu, inv, title) -> new ScreenMachineStardar((MenuMachineStardar) menu, inv, title));
	}

	public static void registerRenderPipelines(Consumer<RenderPipeline> reg) {
		//See {@link StardarMapRenderer#forEachPipeline}
		StardarMapRenderer.forEachPipeline(reg);
	}

	/**
	 * Keys the StardarMapRenderer constructor by StardarMapRenderState. The type parameter of
	 * PictureInPictureRegistrar makes the compiler reject a renderer built for another state
	 * class.
	 */
	public static void registerPictureInPictureRenderers(SpaceClient.PictureInPictureRegistrar reg) {
		//The StarDAR map is drawn as a picture-in-picture element
		reg.accept(StardarMapRenderState.class, StardarMapRenderer::new);
	}

	public static void registerEntityRenderers(ClientRegistry.EntityRendererRegistrar reg) {
		reg.accept(RocketryEntitiesSpace.RIDEABLE_ROCKET.get(), RenderRocketCustom::new);
		// The dummy rocket entity gets NoopRenderer, so it is never drawn.
		reg.accept(RocketryEntitiesSpace.RIDEABLE_ROCKET_DUMMY.get(), NoopRenderer::new);
		reg.accept(RocketryEntitiesSpace.COMBAT_DROP_POD.get(), RenderCombatDropPod::new);
	}

}
