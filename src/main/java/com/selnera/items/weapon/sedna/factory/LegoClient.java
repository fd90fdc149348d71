/*
 * The client-side drawers of the bullets the weapon factories make.
 */
package com.selnera.items.weapon.sedna.factory;

import com.selnera.entity.projectile.EntityBulletBaseMK4;

import java.util.function.BiConsumer;

public final class LegoClient {

    // Least behaviour: the game's renderer is a stand-in that draws nothing, so this draws nothing.
    public static final BiConsumer<EntityBulletBaseMK4, Float> RENDER_AP_BULLET = (bullet, partialTick) -> {};

    private LegoClient() {}
}
