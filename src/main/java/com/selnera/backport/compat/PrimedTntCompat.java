/*
 * Base for primed charges written against the newer game's primed TNT: the game line's PrimedTnt
 * with the tick the charges build on.
 */
package com.selnera.backport.compat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public abstract class PrimedTntCompat extends PrimedTnt {

    protected PrimedTntCompat(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }
}
