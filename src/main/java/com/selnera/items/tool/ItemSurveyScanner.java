/*
 * What the survey scanner knows about deposits: blocks that count as one of its deposit kinds, and
 * extra report lines, each a translation key and colour for a list of blocks. Addons add to both
 * while they register; the scanner item reads them when it scans.
 */
package com.selnera.items.tool;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.world.level.block.Block;

public final class ItemSurveyScanner {

    /** The deposit kinds the scanner reports. */
    public enum Deposit {
        OIL, BEDROCK_OIL
    }

    /** A block that is reported as deposit. */
    private record Alias(Supplier<Block> block, Deposit deposit) {}

    /** A report line: the translation key, shown in colour, for any of blocks. */
    private record Line(String key, ChatFormatting color, List<Supplier<? extends Block>> blocks) {}

    private static final List<Alias> ALIASES = new ArrayList<>();
    private static final List<Line> LINES = new ArrayList<>();

    private ItemSurveyScanner() {}

    /** Has the scanner report block as the given deposit kind. */
    public static void alias(Supplier<Block> block, Deposit deposit) {
        ALIASES.add(new Alias(block, deposit));
    }

    /** Adds a report line for the given blocks; the list is copied. */
    public static void addLine(String key, ChatFormatting color, List<Supplier<? extends Block>> blocks) {
        LINES.add(new Line(key, color, List.copyOf(blocks)));
    }

    /** The deposit kind block is reported as when the scanner finds it, or null. */
    public static Deposit depositOf(Block block) {
        for (Alias alias : ALIASES) if (alias.block().get() == block) return alias.deposit();
        return null;
    }

    /** The translation keys of the report lines the scanner shows when it finds block. */
    public static List<String> linesFor(Block block) {
        return LINES.stream().filter(line -> line.blocks().stream().anyMatch(b -> b.get() == block)).map(Line::key).toList();
    }
}
