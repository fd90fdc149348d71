/* Stand-in for the game's entity type: a factory for one kind of entity. */
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    /** The game's ocelot and parrot; the stand-in has no such animals, so they create none. */
    public static final EntityType<Entity> OCELOT = new EntityType<>((type, level) -> null), PARROT = new EntityType<>((type, level) -> null);

    private final EntityFactory<T> factory;

    public EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    public T create(Level level) { return factory.create(this, level); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
