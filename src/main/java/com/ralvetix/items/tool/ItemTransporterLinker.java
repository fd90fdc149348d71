/*
 * A tool item that records transporter positions and opens a linking screen for them. A
 * shift-click on any block of a transporter multiblock adds that transporter's core position to a
 * list stored on the stack. A plain click sends the clicked transporter and all currently loaded
 * linked transporters to the client in a TransporterLinkerPayload. All stack changes and reads of
 * the world happen only on the server; the client only receives the payload.
 */
package com.ralvetix.items.tool;

import com.selnera.backport.InteractionResult;
import com.selnera.backport.TooltipDisplay;
import com.selnera.backport.compat.ItemCompat;
import com.selnera.blocks.multiblock.MultiblockSurface;
import com.selnera.packet.PacketWire;
import com.ralvetix.blockentity.machine.BlockEntityTransporterBase;
import com.ralvetix.items.StationItemsSpace;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class ItemTransporterLinker extends ItemCompat {
	/**
	 * Opens the linker GUI for the client player: the transporter clicked
	 * from, and the linked transporters that are currently loaded.
	 * Client-side only.
	 */
	public static BiConsumer<TransporterInfo, List<TransporterInfo>> OPEN_SCREEN = (from, links) -> {};

	public ItemTransporterLinker(Properties properties) {
		super(properties);
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {
		tooltipAdder.accept(Component.translatable("desc.item.transporterLinker.save"));
		tooltipAdder.accept(Component.translatable("desc.item.transporterLinker.link"));
	}

	@Override
	public InteractionResult backport$useOn(UseOnContext ctx) {
		Level level = ctx.getLevel();

		// Clicks on any block of a multiblock are redirected to its core, because the transporter
		// block entity sits there.
		BlockPos corePos = MultiblockSurface.coreOfAny(level, ctx.getClickedPos());
		if (corePos == null) return InteractionResult.PASS;
		if (level.getBlockEntity(corePos) instanceof BlockEntityTransporterBase transporter) {

			Player player = ctx.getPlayer();
			// Both sides return SUCCESS for a transporter, so the client swing still happens, but
			// only a server player in a server level changes the stack or sends the packet.
			if (player instanceof ServerPlayer serverPlayer && level instanceof ServerLevel serverLevel) {
				ItemStack stack = ctx.getItemInHand();
				if (player.isShiftKeyDown()) { // save
					addTransporter(stack, serverLevel, transporter);
					player.sendSystemMessage(Component.translatable("desc.item.transporterLinker.added"));
				} else { // open screen
					// The list reflects the links as stored before this click, because a plain
					// click never changes the stack.
					PacketWire.sendTo(new TransporterLinkerPayload(
						TransporterInfo.from(level.dimension(), transporter),
						getTransporters(stack, serverLevel.getServer())
					), serverPlayer);
				}
			}

			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	/**
	 * If the stack has no links component, this returns an empty immutable list, so callers can
	 * iterate without a null check.
	 */
	private static List<GlobalPos> links(ItemStack stack) {
		return stack.getOrDefault(StationItemsSpace.TRANSPORTER_LINKS.get(), List.of());
	}

	/**
	 * A link resolves only if its dimension exists, its chunk is already loaded and the block
	 * there is still a transporter; otherwise the result is null.
	 */
	private static @Nullable BlockEntityTransporterBase resolve(MinecraftServer server, GlobalPos pos) {
		ServerLevel level = server.getLevel(pos.dimension());
		if (level == null || !isLoaded(level, pos.pos())) return null;
		return level.getBlockEntity(pos.pos()) instanceof BlockEntityTransporterBase transporter ? transporter : null;
	}

	private static boolean isLoaded(ServerLevel level, BlockPos pos) {
		// getChunkNow does not load the chunk, so checking a link never forces chunk loading.
		// Shifting by 4 turns block coordinates into chunk coordinates: x = 17 gives chunk 1, and
		// x = -1 gives chunk -1.
		return level.getChunkSource().getChunkNow(pos.getX() >> 4, pos.getZ() >> 4) != null;
	}

	private static void addTransporter(ItemStack stack, ServerLevel level, BlockEntityTransporterBase transporter) {
		MinecraftServer server = level.getServer();

		List<GlobalPos> kept = new ArrayList<>();
		for (GlobalPos pos : links(stack)) {
			ServerLevel link = server.getLevel(pos.dimension());
			// A link is dropped only when its chunk is loaded and no transporter is found there.
			// Links in unloaded chunks or missing dimensions cannot be checked, so they are kept.
			if (link != null && isLoaded(link, pos.pos()) && resolve(server, pos) == null) continue;
			kept.add(pos); // only links that are loaded but no longer a transporter get dropped
		}

		GlobalPos added = GlobalPos.of(level.dimension(), transporter.getBlockPos());
		// Saving the same transporter twice leaves a single entry, because GlobalPos compares by
		// dimension and position.
		if (!kept.contains(added)) kept.add(added);

		// A fresh immutable list is written back, so the list that was read before is never
		// changed in place.
		stack.set(StationItemsSpace.TRANSPORTER_LINKS.get(), List.copyOf(kept));
	}

	private static List<TransporterInfo> getTransporters(ItemStack stack, MinecraftServer server) {
		List<TransporterInfo> transporters = new ArrayList<>();
		// Links that do not resolve are skipped but stay on the stack; only addTransporter prunes
		// them.
		for (GlobalPos pos : links(stack)) {
			BlockEntityTransporterBase transporter = resolve(server, pos);
			if (transporter != null) transporters.add(TransporterInfo.from(pos.dimension(), transporter));
		}
		return transporters;
	}
}
