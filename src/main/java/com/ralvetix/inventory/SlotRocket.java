/*
 * Slot types for the rocket assembly screen, each deciding what an item slot may hold. A layered
 * slot reads the current layer from a shared IntSupplier on every check, so the screen can switch
 * layers without rebuilding its slots. Part and drive slots add item checks on top of that layer
 * rule. The capsule slot and the base rocket slot show on every layer.
 */
package com.ralvetix.inventory;

import com.selnera.items.weapon.ItemCustomMissilePart;
import com.ralvetix.handler.RocketPart;
import com.ralvetix.items.ItemVOTVdrive;
import com.ralvetix.items.weapon.ItemCustomRocket;
import com.ralvetix.items.weapon.MissilePartsSpace;

import java.util.function.IntSupplier;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotRocket extends Slot {
    public static class SlotLayer extends Slot {
        // The slot is only active and accepts items while the current layer
        // matches its own.
        private final int layer;
        private final IntSupplier current;

        public SlotLayer(Container inventory, int index, int x, int y, int layer, IntSupplier current) {
            super(inventory, index, x, y);
            this.layer = layer;
            this.current = current;
        }

        @Override
        public boolean isActive() {
            // current is called again on every check, so the result follows the layer whoever owns
            // the supplier selected most recently.
            return current.getAsInt() == layer;
        }

        @Override
        public boolean mayPlace(ItemStack pStack) {
            // A slot on a hidden layer accepts nothing, even when the item would fit there.
            return isActive();
        }
    }

    public static class SlotRocketPart extends SlotLayer {
        private final ItemCustomMissilePart.PartType type;

        public SlotRocketPart(Container inventory, int index, int x, int y, int layer, IntSupplier current, ItemCustomMissilePart.PartType type) {
            super(inventory, index, x, y, layer, current);
            this.type = type;
        }

        @Override
        public boolean mayPlace(ItemStack pStack) {
            // The layer check comes first, so RocketPart.of is never called for a slot that is not
            // active.
            if(!super.mayPlace(pStack)) { return false; }
            RocketPart rp = RocketPart.of(pStack);
            // RocketPart.of gives null for an item that is not a rocket part, and such an item is
            // refused; a part must also be of this slot's PartType.
            return rp != null && rp.type == type;
        }
    }

    public static class SlotDrive extends SlotLayer {
        public SlotDrive(Container inventory, int index, int x, int y, int layer, IntSupplier current) {
            super(inventory, index, x, y, layer, current);
        }

        @Override
        public boolean mayPlace(ItemStack pStack) {
            return super.mayPlace(pStack) && pStack.getItem() instanceof ItemVOTVdrive;
        }
    }

    public static class SlotCapsule extends Slot {
        public SlotCapsule(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack pStack) {
            RocketPart rp = RocketPart.of(pStack);
            // The null check comes before the type check, so a stack that is not a part is refused
            // and never dereferenced.
            if(rp == null || rp.type != ItemCustomMissilePart.PartType.WARHEAD) { return false; }
            // Only payload warheads fit here; the pod is explicitly excluded.
            if (pStack.is(MissilePartsSpace.RP_POD_20.get())) { return false; }
            return rp.isPayload();
        }
    }

    public SlotRocket(Container inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean mayPlace(ItemStack pStack) {
        // The only check is the item class, so any ItemCustomRocket is accepted, whatever its
        // parts.
        return pStack.getItem() instanceof ItemCustomRocket;
    }
}
