/*
 * The newer game's depth compare operations.
 */
package com.selnera.backport.client.rendertype;

public enum CompareOp {
    ALWAYS_PASS, LESS_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL
}
