/*
 * A satellite item of one kind. Its tooltip and its use in the air are left to the addons that
 * know the kind: DESCRIBE hooks add tooltip lines, and the first USE hook that does not pass
 * decides the use.
 */
package com.selnera.items.special;

import com.selnera.backport.InteractionResult;
import com.selnera.backport.TooltipDisplay;
import com.selnera.backport.compat.ItemCompat;
import com.selnera.registration.ExtensionPoint;
import com.selnera.saveddata.satellites.SatelliteType;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemSatellite extends ItemCompat {

    public static final ExtensionPoint<Describer> DESCRIBE = new ExtensionPoint<>();
    public static final ExtensionPoint<User> USE = new ExtensionPoint<>();

    public final SatelliteType type;

    public ItemSatellite(Properties properties, SatelliteType type) {
        super(properties);
        this.type = type;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {
        for (Describer describer : DESCRIBE.values()) describer.describe(stack, tooltipAdder);
    }

    @Override
    public InteractionResult backport$use(Level level, Player player, InteractionHand hand) {
        for (User user : USE.values()) {
            InteractionResult result = user.use(level, player, hand);
            if (result != InteractionResult.PASS) return result;
        }
        return InteractionResult.PASS;
    }

    @FunctionalInterface
    public interface Describer {
        void describe(ItemStack stack, Consumer<Component> tooltipAdder);
    }

    @FunctionalInterface
    public interface User {
        InteractionResult use(Level level, Player player, InteractionHand hand);
    }
}
