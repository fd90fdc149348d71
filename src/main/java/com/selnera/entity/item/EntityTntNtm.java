/*
 * A primed charge of the core's explosives; its fuse and blast are not in the tree.
 */
package com.selnera.entity.item;

import com.selnera.backport.compat.PrimedTntCompat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityTntNtm extends PrimedTntCompat {

    public EntityTntNtm(EntityType<? extends EntityTntNtm> type, Level level) {
        super(type, level);
    }
}
