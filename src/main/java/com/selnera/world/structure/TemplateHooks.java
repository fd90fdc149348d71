/*
 * The core's hook on structure template placement: rules registered here rewrite a template's
 * block list, one after another, before its blocks are set in the level.
 */
package com.selnera.world.structure;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public final class TemplateHooks {

    private static final List<UnaryOperator<List<StructureBlockInfo>>> RULES = new CopyOnWriteArrayList<>();

    private TemplateHooks() {}

    /** Adds a rule run on every template's block list as it is placed. */
    public static void onPlace(UnaryOperator<List<StructureBlockInfo>> rule) {
        RULES.add(rule);
    }

    /** The block list after every registered rule, in the order they were added. */
    public static List<StructureBlockInfo> process(List<StructureBlockInfo> infos) {
        for (UnaryOperator<List<StructureBlockInfo>> rule : RULES) infos = rule.apply(infos);
        return infos;
    }
}
