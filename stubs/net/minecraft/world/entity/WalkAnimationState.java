/* Stand-in for the game's walk animation state: how far the limbs have swung, and how fast. */
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    /** The swing position eased back from this tick by the partial tick. */
    public float position(float partialTick) { return position - speed * (1.0F - partialTick); }
}
