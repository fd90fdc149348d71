/* Stand-in for the loader's event posted on the game bus at a living entity's breathe step. */
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class LivingBreatheEvent extends Event {
    private final LivingEntity entity;
    private boolean canBreathe;

    public LivingBreatheEvent(LivingEntity entity, boolean canBreathe) {
        this.entity = entity;
        this.canBreathe = canBreathe;
    }

    public LivingEntity getEntity() { return entity; }

    public boolean canBreathe() { return canBreathe; }

    public void setCanBreathe(boolean canBreathe) { this.canBreathe = canBreathe; }
}
