/*
 * A spawner item for one entity type: used on a block, it spawns its entity on the clicked face,
 * runs the set-up on it and uses up one item unless the player is creative.
 */
package com.selnera.items.special;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ItemChopper extends Item {

    /** The type spawned, read only when a spawn happens. */
    final Supplier<EntityType<?>> type;
    /** Least behaviour: no caller says what this number is (the only one passes 25); kept unread. */
    final int value;
    /** Set-up run on each spawned entity. */
    final Consumer<Entity> setup;
    /** Least behaviour: no caller says what these strings are (the only one passes none); kept unread. */
    final String[] lines;

    public ItemChopper(Properties properties, Supplier<EntityType<?>> type, int value, Consumer<Entity> setup, String[] lines) {
        super(properties);
        this.type = type;
        this.value = value;
        this.setup = setup;
        this.lines = lines;
    }

    /** Spawns the entity standing on the clicked face; on the client only the hand swings. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getLevel().isClientSide()) return InteractionResult.SUCCESS;
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        Entity entity = type.get().create(context.getLevel());
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        setup.accept(entity);
        context.getLevel().addFreshEntity(entity);
        if (context.getPlayer() == null || !context.getPlayer().isCreative()) context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
