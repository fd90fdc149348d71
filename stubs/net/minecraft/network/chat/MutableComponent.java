/* Stand-in for the game's mutable text component: text, arguments, style and appended siblings. */
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String text, boolean translatable, Object... args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    /** Applies each style in turn; the stand-in keeps one style, so the last one given remains. */
    public MutableComponent withStyle(ChatFormatting... styles) {
        for (ChatFormatting style : styles) withStyle(style);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, translatable, args);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    public ChatFormatting getStyle() { return style; }

    // What ComponentSerialization writes: the text, whether it is a key, the arguments and siblings.
    String text() { return text; }
    boolean isTranslatable() { return translatable; }
    Object[] args() { return args; }
    List<Component> siblings() { return siblings; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        if (translatable && args.length > 0) out.append(Arrays.toString(args));
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override public String toString() { return getString(); }
}
