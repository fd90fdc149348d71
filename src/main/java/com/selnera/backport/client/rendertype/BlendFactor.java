/*
 * The newer game's blend factors.
 */
package com.selnera.backport.client.rendertype;

public enum BlendFactor {
    ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, SRC_COLOR, ONE_MINUS_SRC_COLOR
}
