/*
 * The shared bind group layouts: the matrices/projection uniforms and the sampler sets.
 */
package com.selnera.backport.client.rendertype;

import java.util.List;

public final class BindGroupLayouts {

    /**
     * Entries name the uniform blocks and samplers a pipeline binds, in list order. This layout
     * names two uniform blocks, so it is built directly; BindGroupLayout.uniforms only makes a
     * layout with one block.
     */
    public static final BindGroupLayout MATRICES_PROJECTION = new BindGroupLayout("matrices_projection", List.of("DynamicTransforms", "Projection"));
    public static final BindGroupLayout SAMPLER0 = new BindGroupLayout("sampler0", List.of("Sampler0"));
    public static final BindGroupLayout SAMPLER0_SAMPLER1 = new BindGroupLayout("sampler0_sampler1", List.of("Sampler0", "Sampler1"));
    public static final BindGroupLayout SAMPLER0_SAMPLER2 = new BindGroupLayout("sampler0_sampler2", List.of("Sampler0", "Sampler2"));

    private BindGroupLayouts() {}
}
