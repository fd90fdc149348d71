/* Stand-in for the game's path follower: the stand-in mobs follow no paths, so theirs is always done. */
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public boolean isDone() { return true; }
}
