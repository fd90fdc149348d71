/*
 * Stand-in for the loader's default-components event, posted on the mod bus once the items are
 * registered: mods patch the components every new stack of an item starts with.
 */
package net.neoforged.neoforge.event;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public class ModifyDefaultComponentsEvent extends Event {
    public void modify(ItemLike item, Consumer<DataComponentPatch.Builder> patch) {
        DataComponentPatch.Builder builder = DataComponentPatch.builder();
        patch.accept(builder);
        item.asItem().applyDefaultComponents(builder.build());
    }
}
