/*
 * The newer game's interaction result, for blocks written against it: PASS lets the interaction go
 * on, SUCCESS ends it as handled.
 */
package com.selnera.backport;

public enum InteractionResult {
    PASS, SUCCESS
}
