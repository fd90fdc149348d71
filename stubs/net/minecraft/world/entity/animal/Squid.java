/* Stand-in for the game's squid: a living entity of its own kind. */
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Squid extends LivingEntity {
    public Squid(EntityType<? extends Squid> type, Level level) {
        super(level);
    }

    /** The body pitch in degrees, now and a tick ago. */
    public float xBodyRot, xBodyRotO;
    /** The tentacle swing in radians, now and a tick ago. */
    public float tentacleAngle, oldTentacleAngle;

    @Override
    public boolean canBreatheUnderwater() { return true; }
}
