/*
 * The core's bedrock ore item family: its ore types, its processing grades and the outputs a kind
 * yields.
 */
package com.selnera.items.special;

import com.selnera.inventory.material.NTMMaterial;

public final class ItemBedrockOreNew {

    private ItemBedrockOreNew() {}

    /** The core's own ore types, by suffix; the tree declares none of them yet. */
    public enum BedrockOreType {
        ;

        public static final BedrockOreType[] VALUES = values();

        public final String suffix;

        BedrockOreType(String suffix) {
            this.suffix = suffix;
        }
    }

    /** Processing grades; BASE is the raw ore. */
    public enum BedrockOreGrade { BASE }

    /** One output of a kind: the material it yields. */
    public static final class BedrockOreOutput {
        public final NTMMaterial mat;

        public BedrockOreOutput(NTMMaterial mat) {
            this.mat = mat;
        }
    }
}
