/* Stand-in for the game's allay: a flying living entity of its own kind. */
package net.minecraft.world.entity.animal.allay;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Allay extends LivingEntity {
    public Allay(EntityType<? extends Allay> type, Level level) {
        super(level);
    }
}
