/*
 * Turns pipeline builders into world-render pipelines, and marks pipelines the sky pass draws.
 */
package com.selnera.client.render;

import com.selnera.backport.client.rendertype.RenderPipeline;

public final class WorldRenderPipeline {

    private WorldRenderPipeline() {}

    /** Builds a world pipeline from its builder. */
    public static RenderPipeline of(RenderPipeline.Builder builder) {
        return builder.build();
    }

    /** A pipeline the sky pass draws; least behaviour: nothing is drawn here, so it is returned unchanged. */
    public static RenderPipeline nativeSky(RenderPipeline pipeline) {
        return pipeline;
    }
}
