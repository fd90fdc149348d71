/*
 * The core's bedrock ore item, of the BASE grade: a stack carrying a kind is named and described by
 * it. Also its ore types, its processing grades and the outputs a kind yields.
 */
package com.selnera.items.special;

import com.selnera.inventory.material.NTMMaterial;
import com.selnera.items.ModDataComponents;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ItemBedrockOreNew extends Item {

    public ItemBedrockOreNew(Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        BedrockOreKind kind = stack.get(ModDataComponents.BEDROCK_ORE_KIND.get());
        return kind == null ? super.getName(stack) : Component.translatable(getDescriptionId(), kind.typeName()).append(kind.nameSuffix());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) {
        BedrockOreKind kind = stack.get(ModDataComponents.BEDROCK_ORE_KIND.get());
        if (kind != null) kind.appendHoverText(BedrockOreGrade.BASE, lines::add);
    }

    /** The core's own ore types, by suffix; the tree declares none of them yet. */
    public enum BedrockOreType {
        ;

        public static final BedrockOreType[] VALUES = values();

        public final String suffix;

        BedrockOreType(String suffix) {
            this.suffix = suffix;
        }
    }

    /** Processing grades; BASE is the raw ore. */
    public enum BedrockOreGrade { BASE }

    /** One output of a kind: the material it yields. */
    public static final class BedrockOreOutput {
        public final NTMMaterial mat;

        public BedrockOreOutput(NTMMaterial mat) {
            this.mat = mat;
        }
    }
}
