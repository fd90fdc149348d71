/* Stand-in for the game's chicken: a living entity of its own kind. */
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Chicken extends LivingEntity {
    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(level);
    }
}
