/* Stand-in for the loader's TriState: a yes/no answer that may also leave the decision to the default. */
package net.neoforged.neoforge.common.util;

public enum TriState {
    TRUE, FALSE, DEFAULT
}
