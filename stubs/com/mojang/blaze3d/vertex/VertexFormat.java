/* Stand-in for the game's VertexFormat: the named list of vertex elements. */
package com.mojang.blaze3d.vertex;

import java.util.List;

public record VertexFormat(List<String> elements) {
}
