/*
 * Tooltip text helpers: multi-line descriptions are one translated text, split here into lines.
 */
package com.selnera.util;

import java.util.List;

import net.minecraft.network.chat.Component;

public final class TooltipStyle {

    private TooltipStyle() {}

    /** The text as one tooltip line per line break in its resolved string. */
    public static List<Component> lines(Component text) {
        return text.getString().lines().<Component>map(Component::literal).toList();
    }
}
