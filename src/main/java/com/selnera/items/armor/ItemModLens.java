/*
 * What the lens armor mod marks: blocks that count as another block (aliases), and target blocks
 * shown within a range with a label and colour. Addons add to both while they register; the lens
 * reads them when it looks for markers.
 */
package com.selnera.items.armor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;

public final class ItemModLens {

    /** twin is marked as if it were original. */
    private record Alias(Supplier<Block> twin, Supplier<Block> original) {}

    /** A block marked within range blocks, with its label in the rgb colour. */
    private record Target(Supplier<? extends Block> block, int range, Component label, int rgb) {}

    private static final List<Alias> ALIASES = new ArrayList<>();
    private static final List<Target> TARGETS = new ArrayList<>();

    private ItemModLens() {}

    public static void alias(Supplier<Block> twin, Supplier<Block> original) {
        ALIASES.add(new Alias(twin, original));
    }

    public static void addTarget(Supplier<? extends Block> block, int range, Component label, int rgb) {
        TARGETS.add(new Target(block, range, label, rgb));
    }

    /** The block the lens marks block as: the original it is an alias of, else block itself. */
    public static Block markedAs(Block block) {
        for (Alias alias : ALIASES) if (alias.twin().get() == block) return alias.original().get();
        return block;
    }

    /** The label the lens marks block with, or null when block is no target. */
    public static Component labelOf(Block block) {
        for (Target target : TARGETS) if (target.block().get() == block) return target.label();
        return null;
    }
}
