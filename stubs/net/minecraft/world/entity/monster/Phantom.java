/* Stand-in for the game's phantom: a flying living entity of its own kind. */
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Phantom extends LivingEntity {
    public Phantom(EntityType<? extends Phantom> type, Level level) {
        super(level);
    }
}
