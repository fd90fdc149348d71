/*
 * Bedrock ore kind tied to a solar-system body, with four material outputs. Its light and dark
 * colours are averages of the outputs' material colours, worked out once in the constructor. Its
 * id combines the body name and the suffix and also forms the ralvetix channel path. The display
 * name reuses the base wording when the suffix matches an existing BedrockOreType. Otherwise it
 * uses a space-specific translation key.
 */
package com.ralvetix.items.special;

import com.selnera.items.special.BedrockOreKind;
import com.selnera.items.special.ItemBedrockOreNew;
import com.ralvetix.dim.SolarSystem;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public final class CelestialBedrockOreType implements BedrockOreKind {
    public final SolarSystem.Body body;
    public final String suffix;

    public final ItemBedrockOreNew.BedrockOreOutput primary;
    public final ItemBedrockOreNew.BedrockOreOutput byproductAcid;
    public final ItemBedrockOreNew.BedrockOreOutput byproductSolvent;
    public final ItemBedrockOreNew.BedrockOreOutput byproductRad;

    public final int light, dark;

    private final boolean ntmName;

    /**
     * Package-private, so kinds can only be built from within this package.
     */
    CelestialBedrockOreType(
            SolarSystem.Body body,
            String suffix,
            ItemBedrockOreNew.BedrockOreOutput primary,
            ItemBedrockOreNew.BedrockOreOutput byproductAcid,
            ItemBedrockOreNew.BedrockOreOutput byproductSolvent,
            ItemBedrockOreNew.BedrockOreOutput byproductRad
    ) {
        this.body = body;
        this.suffix = suffix;

        this.primary = primary;
        this.byproductAcid = byproductAcid;
        this.byproductSolvent = byproductSolvent;
        this.byproductRad = byproductRad;

        this.light = averageColor(false, primary, byproductAcid, byproductSolvent, byproductRad);
        this.dark = averageColor(true, primary, byproductAcid, byproductSolvent, byproductRad);
        boolean ntm = false;
        // Every type is checked, with no early exit; a single suffix match makes typeName fall
        // back to the interface default.
        for (ItemBedrockOreNew.BedrockOreType type : ItemBedrockOreNew.BedrockOreType.VALUES) {
            ntm |= type.suffix.equals(suffix);
        }
        this.ntmName = ntm;
    }

    /**
     * Averages each 8-bit channel on its own, rounding down. Example: with four outputs whose red
     * channels are 255, 0, 0 and 0, red becomes 255 / 4 = 63. Calling it with no outputs divides
     * by zero.
     */
    private static int averageColor(boolean dark, ItemBedrockOreNew.BedrockOreOutput... outputs) {
        int r = 0, g = 0, b = 0;
        for (ItemBedrockOreNew.BedrockOreOutput output : outputs) {
            int color = dark ? output.mat.solidColorDark : output.mat.solidColorLight;
            r += (color >> 16) & 0xFF;
            g += (color >> 8) & 0xFF;
            b += (color) & 0xFF;
        }
        r /= outputs.length; g /= outputs.length; b /= outputs.length;
        return (r << 16) | (g << 8) | b;
    }

    @Override
    public String id() {
        // Example: a body named "moon" with suffix "iron" gives "moon_iron". The channel uses this
        // same value, so ids must be unique per body and suffix pair.
        return body.name + "_" + suffix;
    }

    @Override
    public String suffix() {
        return suffix;
    }

    @Override
    public Component typeName() {
        return ntmName
                ? BedrockOreKind.super.typeName()
                : Component.translatable("item.ralvetix.bedrock_ore.type." + suffix);
    }

    @Override
    public int light() {
        return light;
    }

    @Override
    public int dark() {
        return dark;
    }

    @Override
    public net.minecraft.resources.ResourceLocation channel() {
        return net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("ralvetix", "bedrock_ore/" + id());
    }

    @Override
    public Component nameSuffix() {
        return Component.literal(" (").append(Component.translatable("body." + body.name)).append(")");
    }

    @Override
    public void appendHoverText(ItemBedrockOreNew.BedrockOreGrade grade, java.util.function.Consumer<Component> adder) {
        // Only the BASE grade lists outputs. Any other grade adds nothing.
        if (grade != ItemBedrockOreNew.BedrockOreGrade.BASE) return;
        adder.accept(Component.translatable("item.ralvetix.bedrock_ore.outputs").withStyle(ChatFormatting.DARK_GRAY));
        adder.accept(output("main", primary.mat));
        adder.accept(output("sulfuric", byproductAcid.mat));
        adder.accept(output("solvent", byproductSolvent.mat));
        adder.accept(output("hps", byproductRad.mat));
    }

    @Override public String toString() {
        return id();
    }

    private static Component output(String step, com.selnera.inventory.material.NTMMaterial mat) {
        // The material name is a gray argument inside a dark-gray line keyed by the processing
        // step.
        return Component.translatable(
                        "item.ralvetix.bedrock_ore.output." + step,
                        Component.translatable(mat.getUnlocalizedName()).withStyle(ChatFormatting.GRAY)
                )
                .withStyle(ChatFormatting.DARK_GRAY);
    }
}
