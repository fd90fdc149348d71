/*
 * The newer game's primitive topologies.
 */
package com.selnera.backport.client.rendertype;

public enum PrimitiveTopology {
    QUADS, TRIANGLES, TRIANGLE_FAN, LINES, DEBUG_LINE_STRIP
}
