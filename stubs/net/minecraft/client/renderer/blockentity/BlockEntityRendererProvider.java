/* Stand-in for the game's block-entity renderer factory; only its context is named. */
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRendererProvider {
    class Context {
    }
}
