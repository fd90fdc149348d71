/* Stand-in for the loader's event posted on the game bus as a living entity's fall ends: listeners may change the distance it counts. */
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class LivingFallEvent extends Event {
    private final LivingEntity entity;
    private double distance;

    public LivingFallEvent(LivingEntity entity, double distance) {
        this.entity = entity;
        this.distance = distance;
    }

    public LivingEntity getEntity() { return entity; }

    public double getDistance() { return distance; }

    public void setDistance(double distance) { this.distance = distance; }
}
