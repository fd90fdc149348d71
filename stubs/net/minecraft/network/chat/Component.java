/* Stand-in for the game's text component: a translation key or literal text, with arguments. */
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, true, args); }

    static MutableComponent literal(String text) { return new MutableComponent(text, false); }

    static MutableComponent empty() { return literal(""); }

    /** A mutable copy of this text that can be styled and appended to. */
    MutableComponent copy();

    /** The key or text with its arguments and siblings, as the stand-in has no translations. */
    String getString();
}
