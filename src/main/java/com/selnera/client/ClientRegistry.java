/*
 * The shapes of the client registrars the platform hands to a mod's client code: menu screens,
 * block-entity renderers, entity renderers and block tints. The start adapts the loader's
 * registration events to these.
 */
package com.selnera.client;

import com.selnera.backport.client.core.BlockEntityRenderer;
import com.selnera.backport.client.misc.BlockTintSource;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ClientRegistry {

	private ClientRegistry() {}

	/** Registers the screen a menu type opens. The factory is given the menu as the general type. */
	@FunctionalInterface
	public interface MenuScreenRegistrar {
		void accept(MenuType<?> type, ScreenFactory factory);
	}

	@FunctionalInterface
	public interface ScreenFactory {
		AbstractContainerScreen<?> create(AbstractContainerMenu menu, Inventory inventory, Component title);
	}

	/** Registers the renderer of a block-entity type. */
	@FunctionalInterface
	public interface BlockEntityRendererRegistrar {
		<T extends BlockEntity> void accept(BlockEntityType<T> type, Function<BlockEntityRendererProvider.Context, ? extends BlockEntityRenderer<T, ?>> factory);
	}

	/** Registers the renderer of an entity type. */
	@FunctionalInterface
	public interface EntityRendererRegistrar {
		<T extends Entity> void accept(EntityType<T> type, EntityRendererProvider<T> provider);
	}

	/** Gives blocks their tint sources, one per tint index. */
	@FunctionalInterface
	public interface BlockTintRegistrar {
		void accept(List<BlockTintSource> sources, Block... blocks);
	}
}
