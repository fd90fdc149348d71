/*
 * Claims an item-use on a block when a fluid identifier meets a compressor pneumatic tube. The
 * fluid is checked against its traits: it must be gaseous, and neither antimatter nor corrosive. A
 * valid fluid is set as the tube's tank type, the tube's connections are refreshed, and the player
 * is told. A false return leaves the interaction to other handlers.
 */
package com.ralvetix.handler;

import com.selnera.blockentity.network.pneumatic.BlockEntityPneumoTube;
import com.selnera.blocks.network.pneumatic.PneumoTubeBlock;
import com.selnera.inventory.fluid.NTMFluidProperties;
import com.selnera.inventory.fluid.trait.FT_Corrosive;
import com.selnera.inventory.fluid.trait.FluidTraitSimple;
import com.selnera.items.ModDataComponents;
import com.selnera.items.machine.FluidIdentifierData;
import com.selnera.items.machine.FluidIdentifierItem;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

/**
 * configuring a compressor tube's type with an identifier: using a fluid
 * identifier on the compressor (without sneaking) sets its tank type, as long
 * as the fluid is gaseous and neither antimatter nor corrosive.
 */
public final class PneumoIdentifierSelection {

    private PneumoIdentifierSelection() {}

    /** @return true if the interaction was handled. */
    public static boolean handle(ItemStack stack, Level level, BlockPos pos, Player player) {
        // Sneaking players fall through, so sneak-use keeps whatever other behaviour the tube or
        // item has.
        if (player.isSecondaryUseActive()) return false;
        if (!(stack.getItem() instanceof FluidIdentifierItem)) return false;
        if (!(level.getBlockEntity(pos) instanceof BlockEntityPneumoTube tube)
                || !tube.isCompressor()) return false;
        // The client claims the interaction but changes nothing; the server does the check and the
        // update.
        if (level.isClientSide()) return true;

        // A stack without the identifier component uses the primary fluid of
        // FluidIdentifierData.EMPTY.
        Fluid type = stack.getOrDefault(ModDataComponents.FLUID_IDENTIFIER.get(),
                FluidIdentifierData.EMPTY).primary();
        // Gaseous means either of the two gaseous traits is enough. Antimatter or corrosive rules
        // the fluid out even when it is gaseous.
        boolean valid = !NTMFluidProperties.hasTrait(type, FluidTraitSimple.FT_Amat.class)
                && !NTMFluidProperties.hasTrait(type, FT_Corrosive.class)
                && (NTMFluidProperties.hasTrait(type, FluidTraitSimple.FT_Gaseous.class)
                    || NTMFluidProperties.hasTrait(type, FluidTraitSimple.FT_Gaseous_ART.class));

        if (!valid) {
            player.sendSystemMessage(Component.translatable("chat.ralvetix.pneumo.invalid_gas")
                    .withStyle(ChatFormatting.RED));
            // A rejected fluid still returns true, so the use is consumed and nothing else acts on
            // it.
            return true;
        }

        tube.compair.setTankTypeByIdentifier(type);
        // The tube is marked changed so the new type is saved.
        tube.setChanged();

        // Connections are refreshed after the type change, so neighbouring tubes see the new type.
        PneumoTubeBlock.refreshConnections(level, pos);

        player.sendSystemMessage(Component.translatable("desc.fluidtank.changed_type",
                NTMFluidProperties.getDisplayName(type))
                .withStyle(ChatFormatting.YELLOW)
        );

        return true;
    }
}
