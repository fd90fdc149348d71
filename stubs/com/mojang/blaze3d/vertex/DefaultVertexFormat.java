/* Stand-in for the game's DefaultVertexFormat: the stock vertex layouts. */
package com.mojang.blaze3d.vertex;

import java.util.List;

/**
 * Only element names here; the game's formats hold typed, sized elements.
 */
public final class DefaultVertexFormat {
    public static final VertexFormat POSITION = new VertexFormat(List.of("Position"));
    public static final VertexFormat POSITION_COLOR = new VertexFormat(List.of("Position", "Color"));
    public static final VertexFormat POSITION_TEX = new VertexFormat(List.of("Position", "UV0"));
    public static final VertexFormat PARTICLE = new VertexFormat(List.of("Position", "UV0", "Color", "UV2"));
    public static final VertexFormat NEW_ENTITY = new VertexFormat(List.of("Position", "Color", "UV0", "UV1", "UV2", "Normal"));

    private DefaultVertexFormat() {}
}
