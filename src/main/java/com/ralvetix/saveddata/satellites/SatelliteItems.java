/*
 * The space satellites' item hooks: the tooltip shows the orbit a satellite item will fly, and
 * using one in the air opens the orbit settings screen on the client (openSettings, set by the
 * client side), whose choices come back as a SatelliteSettingsPayload.
 */
package com.ralvetix.saveddata.satellites;

import com.selnera.backport.InteractionResult;
import com.selnera.saveddata.satellites.SatelliteType;
import com.ralvetix.items.ModDataComponentsSpace;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class SatelliteItems {

    /** Opens the settings screen for the client's player; a dedicated server has none to open. */
    public static Runnable openSettings = () -> {};

    private SatelliteItems() {}

    /** One line with the orbit's altitude and inclination, for space satellites only. */
    static void describe(ItemStack stack, Consumer<Component> tooltip) {
        SatelliteType type = SatelliteType.fromStack(stack);
        if (type == null || !SatellitesSpace.isSpace(type)) return;
        SatelliteOrbit orbit = stack.getOrDefault(ModDataComponentsSpace.SATELLITE_ORBIT.get(), SatellitesSpace.defaults(type));
        tooltip.accept(Component.translatable("desc.ralvetix.satellite.orbit", orbit.altitude(), orbit.inclination()).withStyle(ChatFormatting.GRAY));
    }

    /** A space satellite used in the air opens its settings on the client; both sides take the use as done. */
    static InteractionResult use(Level level, Player player, InteractionHand hand) {
        SatelliteType type = SatelliteType.fromStack(player.getItemInHand(hand));
        if (type == null || !SatellitesSpace.isSpace(type)) return InteractionResult.PASS;
        if (level.isClientSide()) openSettings.run();
        return InteractionResult.SUCCESS;
    }
}
