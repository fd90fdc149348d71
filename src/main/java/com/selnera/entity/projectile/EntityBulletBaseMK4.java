/*
 * A fired bullet of some BulletConfig, fired by a living entity. Its flight and impact are not in
 * the tree.
 */
package com.selnera.entity.projectile;

import com.selnera.items.weapon.sedna.BulletConfig;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityBulletBaseMK4 extends Entity {

    /** Damage, spread and the three aim offsets are not used yet; the bullet starts in the owner's level. */
    public EntityBulletBaseMK4(LivingEntity owner, BulletConfig config, float damage, float spread, float yaw, float pitch, float side) {
        super(owner.level());
    }
}
