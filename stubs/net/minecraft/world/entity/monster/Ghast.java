/* Stand-in for the game's ghast: a flying living entity of its own kind. */
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Ghast extends LivingEntity {
    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(level);
    }
}
