/* Stand-in for the game's damage source factory of a level: sources of a given damage type. */
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public final class DamageSources {
    /** A source of the given type with no causing entity. */
    public DamageSource source(ResourceKey<DamageType> type) { return new DamageSource(type, null); }

    /** The source of drowning damage: the game's minecraft:drown type. */
    public DamageSource drown() {
        return source(ResourceKey.create(net.minecraft.core.registries.Registries.DAMAGE_TYPE, net.minecraft.resources.ResourceLocation.withDefaultNamespace("drown")));
    }

    /** The source of fall damage: the game's minecraft:fall type. */
    public DamageSource fall() {
        return source(ResourceKey.create(net.minecraft.core.registries.Registries.DAMAGE_TYPE, net.minecraft.resources.ResourceLocation.withDefaultNamespace("fall")));
    }
}
