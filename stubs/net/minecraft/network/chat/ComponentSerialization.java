/*
 * Stand-in for the game's text component wire format: the text or key, whether it is a key, the
 * arguments (each as its text), the style and the siblings, in that order. Arguments arrive as
 * literal text.
 */
package net.minecraft.network.chat;

import io.netty.buffer.ByteBuf;

import net.minecraft.ChatFormatting;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class ComponentSerialization {
    /**
     * The game sends components as NBT through its codec; this stub writes its own fields, keeping
     * one formatting.
     */
    public static final StreamCodec<ByteBuf, Component> TRUSTED_CONTEXT_FREE_STREAM_CODEC = new StreamCodec<>() {
        @Override public Component decode(ByteBuf buf) {
            String text = ByteBufCodecs.STRING_UTF8.decode(buf);
            boolean translatable = buf.readBoolean();
            Object[] args = new Object[buf.readInt()];
            for (int i = 0; i < args.length; i++) args[i] = ByteBufCodecs.STRING_UTF8.decode(buf);
            MutableComponent component = new MutableComponent(text, translatable, args);
            int style = buf.readInt();
            if (style >= 0) component.withStyle(ChatFormatting.values()[style]);
            int siblings = buf.readInt();
            for (int i = 0; i < siblings; i++) component.append(decode(buf));
            return component;
        }

        @Override public void encode(ByteBuf buf, Component value) {
            // Unlike the game, any other component kind is sent as its plain text.
            MutableComponent component = value instanceof MutableComponent mutable ? mutable : Component.literal(value.getString());
            ByteBufCodecs.STRING_UTF8.encode(buf, component.text());
            buf.writeBoolean(component.isTranslatable());
            buf.writeInt(component.args().length);
            for (Object arg : component.args()) ByteBufCodecs.STRING_UTF8.encode(buf, arg instanceof Component c ? c.getString() : String.valueOf(arg));
            buf.writeInt(component.getStyle() == null ? -1 : component.getStyle().ordinal());
            buf.writeInt(component.siblings().size());
            for (Component sibling : component.siblings()) encode(buf, sibling);
        }
    };

    private ComponentSerialization() {}
}
