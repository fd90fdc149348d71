/*
 * Draws the MK4 bullets. Each bullet kind may be given its own drawer, which draws the bullet
 * entity at a partial tick; the drawer is looked up by the bullet's config.
 */
package com.selnera.client.render;

import com.selnera.entity.projectile.EntityBulletBaseMK4;
import com.selnera.items.weapon.sedna.BulletConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class RenderBulletMK4 {

    private static final Map<BulletConfig, BiConsumer<EntityBulletBaseMK4, Float>> RENDERERS = new HashMap<>();

    private RenderBulletMK4() {}

    /** Makes bullets of config draw with drawer, replacing an earlier one. */
    public static void setRenderer(BulletConfig config, BiConsumer<EntityBulletBaseMK4, Float> drawer) {
        RENDERERS.put(config, drawer);
    }
}
