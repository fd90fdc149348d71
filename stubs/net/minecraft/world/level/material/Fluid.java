/* Stand-in for the game's fluid: an identity that tanks and containers are typed by. */
package net.minecraft.world.level.material;

public class Fluid {
}
