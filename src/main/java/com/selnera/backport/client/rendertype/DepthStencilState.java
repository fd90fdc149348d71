/*
 * The newer game's depth-stencil state: the depth test and whether depth is written.
 */
package com.selnera.backport.client.rendertype;

public record DepthStencilState(CompareOp depthTest, boolean writeDepth) {

    /** The usual world depth state (reversed depth: nearer is greater), writing depth. */
    public static final DepthStencilState DEFAULT = new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, true);
}
