/*
 * Connects the industry machines to the client. init adds recipe viewer pages. The register
 * methods, called from SpaceClient with each registrar, map three menus to their screens and pass
 * block-entity renderers, Flywheel visuals and render pipelines on to IndustryRenders and
 * IndustryRenderTypes.
 */
package com.ralvetix.client;

import com.selnera.backport.client.rendertype.RenderPipeline;
import com.selnera.client.ClientRegistry;
import com.selnera.integration.recipeviewer.RecipePages;
import com.ralvetix.client.gui.ScreenHydroponic;
import com.ralvetix.client.gui.ScreenMachineCryoDistill;
import com.ralvetix.client.gui.ScreenMachineVacuumCircuit;
import com.ralvetix.client.render.IndustryRenderTypes;
import com.ralvetix.client.render.IndustryRenders;
import com.ralvetix.integration.recipeviewer.CryoPage;
import com.ralvetix.integration.recipeviewer.VacuumCircuitPage;
import com.ralvetix.inventory.container.IndustryMenusSpace;
import com.ralvetix.inventory.container.MenuHydroponic;
import com.ralvetix.inventory.container.MenuMachineCryoDistill;
import com.ralvetix.inventory.container.MenuMachineVacuumCircuit;

import java.util.function.Consumer;

/**
 * Client registrations for the industry machines: recipe viewer pages, menu
 * screens, block-entity renderers, visualizers and render pipelines.
 */
final class IndustryClient {

	private IndustryClient() {}

	static void init() {
		RecipePages.addon(new CryoPage());
		// The page is kept in a variable because the same instance is registered and then bound to
		// the click area. A click then opens the page the viewer already holds.
		VacuumCircuitPage vacuumCircuit = new VacuumCircuitPage();
		RecipePages.addon(vacuumCircuit);
		//Clicking this area of the vacuum circuit screen opens its recipe page
		RecipePages.addonClickArea(ScreenMachineVacuumCircuit.class, 63, 28, 32, 14, vacuumCircuit);
	}

	static void registerMenuScreens(ClientRegistry.MenuScreenRegistrar reg) {
		// Each factory casts the general menu to the class its screen expects. A menu type that
		// produced another class would throw when the screen opens.
		reg.accept(IndustryMenusSpace.MACHINE_CRYO_DISTILL.get(),
				(menu, inv, title) -> new ScreenMachineCryoDistill((MenuMachineCryoDistill) menu, inv, title));
		reg.accept(IndustryMenusSpace.MACHINE_VACUUM_CIRCUIT.get(),
				(menu, inv, title) -> new ScreenMachineVacuumCircuit((MenuMachineVacuumCircuit) menu, inv, title));
		reg.accept(IndustryMenusSpace.HYDROBAY.get(),
				(menu, inv, title) -> new ScreenHydroponic((MenuHydroponic) menu, inv, title));
	}

	static void registerBlockEntityRenderers(ClientRegistry.BlockEntityRendererRegistrar reg) {
		//See {@link IndustryRenders}
		IndustryRenders.registerBlockEntityRenderers(reg);
	}

	static void registerVisualizers() {
		//See {@link IndustryRenders}
		IndustryRenders.registerVisualizers();
	}

	/**
	 * Every pipeline from IndustryRenderTypes is passed to reg in turn.
	 */
	static void registerRenderPipelines(Consumer<RenderPipeline> reg) {
		//See {@link IndustryRenderTypes}
		IndustryRenderTypes.forEach(reg);
	}

}
