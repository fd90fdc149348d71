/* Stand-in for the game's damage source: its damage type, if given, and the entity that caused the damage, if any. */
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;
    private ResourceKey<DamageType> type;

    public DamageSource(Entity entity) {
        this.entity = entity;
    }

    /** A source of the given damage type. */
    public DamageSource(ResourceKey<DamageType> type, Entity entity) {
        this(entity);
        this.type = type;
    }

    public boolean is(ResourceKey<DamageType> type) { return type.equals(this.type); }

    public Entity getEntity() { return entity; }
}
