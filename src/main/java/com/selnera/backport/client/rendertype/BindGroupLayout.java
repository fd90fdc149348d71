/*
 * The newer game's bind group layout: the named uniform blocks and samplers a pipeline binds.
 */
package com.selnera.backport.client.rendertype;

import java.util.List;

public record BindGroupLayout(String name, List<String> entries) {

    /** A layout holding one uniform block. */
    public static BindGroupLayout uniforms(String name, String block) {
        return new BindGroupLayout(name, List.of(block));
    }
}
