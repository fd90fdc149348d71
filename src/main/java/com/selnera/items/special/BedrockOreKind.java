/*
 * A kind of bedrock ore: its id and suffix, the colours its items are tinted with, the channel its
 * deposits are read from, and the name and tooltip lines its items show.
 */
package com.selnera.items.special;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public interface BedrockOreKind {

    /** The kinds by id, put here by each mod before any stack is read. */
    Map<String, BedrockOreKind> BY_ID = new ConcurrentHashMap<>();

    Codec<BedrockOreKind> CODEC = Codec.STRING.comapFlatMap(id -> BY_ID.containsKey(id) ? DataResult.success(BY_ID.get(id))
            : DataResult.error(() -> "Unknown bedrock ore kind: " + id), BedrockOreKind::id);

    String id();

    String suffix();

    /** The kind's name; by default the core's wording for the suffix. */
    default Component typeName() {
        return Component.translatable("item.bedrock_ore.type." + suffix());
    }

    int light();

    int dark();

    ResourceLocation channel();

    Component nameSuffix();

    void appendHoverText(ItemBedrockOreNew.BedrockOreGrade grade, Consumer<Component> adder);
}
