/*
 * A pellet of an RBMK rod's fuel, built against the rod it belongs to. Its stacks carry a stage;
 * of(stage) makes one, and Stage.ofLegacy names the stages by the old item metadata (0 to 9).
 * STAGE is registered with the core's registrar once this class is loaded.
 */
package com.selnera.items.machine;

import com.mojang.serialization.Codec;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemRBMKPellet extends Item {

    /** The stage a pellet stack is at. */
    public static final DataComponentType<Stage> STAGE =
            DataComponentType.<Stage>builder().persistent(Codec.INT.xmap(Stage::new, Stage::meta)).build();

    static {
        Library.REG.entry(Registries.DATA_COMPONENT_TYPE, "rbmk_pellet_stage", () -> STAGE);
    }

    /** A pellet stage, numbered as the old item metadata numbered it. */
    public record Stage(int meta) {
        public static Stage ofLegacy(int meta) {
            return new Stage(meta);
        }
    }

    public final String fullName;
    public final Reg.Handle<ItemRBMKRod> rod;
    /** Passed by ModItems.rbmkPellet; no caller says what it means, so it is only kept. */
    public final boolean flag;

    public ItemRBMKPellet(Item.Properties properties, String fullName, Reg.Handle<ItemRBMKRod> rod, boolean flag) {
        super(properties);
        this.fullName = fullName;
        this.rod = rod;
        this.flag = flag;
    }

    /** One pellet at the given stage. */
    public ItemStack of(Stage stage) {
        ItemStack stack = new ItemStack(this);
        stack.set(STAGE, stage);
        return stack;
    }
}
