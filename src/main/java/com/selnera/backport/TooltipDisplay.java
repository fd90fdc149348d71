/*
 * The newer game's tooltip display settings, handed to the five-argument appendHoverText. Nothing
 * reads a setting from it yet, so it carries none.
 */
package com.selnera.backport;

public final class TooltipDisplay {
}
