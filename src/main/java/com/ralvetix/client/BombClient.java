/*
 * Connects the antimatter bomb to the client. It registers a screen for the bomb's menu, a
 * block-entity renderer and a Flywheel visual for its block entity, and an empty renderer for its
 * blast entity. Nothing here runs on its own: SpaceClient calls each register method and passes
 * the registrar for that kind.
 */
package com.ralvetix.client;

import com.selnera.client.ClientRegistry;
import com.ralvetix.blocks.BombBlocksSpace;
import com.ralvetix.client.gui.ScreenNukeAntimatter;
import com.ralvetix.client.render.RenderNukeAntimatter;
import com.ralvetix.client.render.flywheel.NukeAntimatterVisual;
import com.ralvetix.entity.BombEntitiesSpace;
import com.ralvetix.inventory.container.BombMenusSpace;
import com.ralvetix.inventory.container.MenuNukeAntimatter;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import net.minecraft.client.renderer.entity.NoopRenderer;

/**
 * Client registrations for the space bombs, called from {@link SpaceClient}.
 */
final class BombClient {

    private BombClient() {}

    static void registerMenuScreens(ClientRegistry.MenuScreenRegistrar reg) {
        // The factory receives the menu as a general type and casts it. This menu type must
        // therefore only create MenuNukeAntimatter, or opening the screen throws.
        reg.accept(BombMenusSpace.NUKE_ANTIMATTER.get(),
                (menu, inv, title) -> new ScreenNukeAntimatter((MenuNukeAntimatter) menu, inv, title));
    }

    static void registerBlockEntityRenderers(ClientRegistry.BlockEntityRendererRegistrar reg) {
        reg.accept(BombBlocksSpace.NUKE_ANTIMATTER_BE.get(), context -> new RenderNukeAntimatter());
    }

    static void registerEntityRenderers(ClientRegistry.EntityRendererRegistrar reg) {
        //The blast entity itself draws nothing
        reg.accept(BombEntitiesSpace.ANTIMATTER_BLAST.get(), NoopRenderer::new);
    }

    static void registerVisualizers() {
        // The builder binds the NukeAntimatterVisual constructor to this block entity type, and
        // apply() registers it.
        SimpleBlockEntityVisualizer.builder(BombBlocksSpace.NUKE_ANTIMATTER_BE.get())
                .factory(NukeAntimatterVisual::new)
                .apply();
    }

}
