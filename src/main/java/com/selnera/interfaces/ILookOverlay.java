/*
 * A block that shows text while the player looks at it: it fills a LookInfo with a title and
 * coloured lines, which the overlay then shows in the order they were added. lookAt builds the
 * overlay of the block at a position.
 */
package com.selnera.interfaces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public interface ILookOverlay {

    void buildLookOverlay(Level level, BlockPos pos, LookInfo info);

    /** The overlay for the block at pos, as the HUD builds it for the block looked at: null when it shows none. */
    static LookInfo lookAt(Level level, BlockPos pos) {
        if (!(level.getBlockState(pos).getBlock() instanceof ILookOverlay overlay)) return null;
        LookInfo info = new LookInfo();
        overlay.buildLookOverlay(level, pos, info);
        return info.title == null && info.lines.isEmpty() ? null : info;
    }

    /** The overlay's text: one title and the lines below it. */
    final class LookInfo {

        private record Line(Component text, int color) {}

        private Component title;
        private int titleColor;
        private int titleShadow;
        private final List<Line> lines = new ArrayList<>();

        public void title(Component text, int color, int shadow) {
            this.title = text;
            this.titleColor = color;
            this.titleShadow = shadow;
        }

        public void line(Component text, int color) {
            lines.add(new Line(text, color));
        }

        public void title(String text, int color, int shadow) {
            title(Component.literal(text), color, shadow);
        }

        public void line(String text, int color) {
            line(Component.literal(text), color);
        }

        /** A line in white, which formatting codes inside the text may recolour. */
        public void line(String text) {
            line(Component.literal(text));
        }

        /** A line in white. */
        public void line(Component text) {
            line(text, 0xFFFFFF);
        }

        /** The text to show, title first, then each line in order. */
        public List<String> text() {
            List<String> text = new ArrayList<>();
            if (title != null) text.add(title.getString());
            for (Line line : lines) text.add(line.text().getString());
            return text;
        }
    }
}
