/*
 * Base of the core's machine block entities: an inventory of a fixed number of slots reachable from
 * every face, a server and a client tick, saving through the newer game's value reader and writer,
 * client sync of the declared sync units, and the air check for machines that burn. Removing the
 * machine drops its inventory, unless its dropped item keeps it (a block inventory layout).
 */
package com.selnera.blockentity;

import com.selnera.api.environment.Environment;
import com.selnera.backport.ProblemReporter;
import com.selnera.backport.storage.TagValueInput;
import com.selnera.backport.storage.TagValueOutput;
import com.selnera.backport.storage.ValueInput;
import com.selnera.backport.storage.ValueOutput;
import com.selnera.inventory.BlockItemContents;
import com.selnera.inventory.MachineInventoryLayout;
import com.selnera.inventory.MachineInventoryLayout.SlotStack;
import com.selnera.items.ModDataComponents;
import com.selnera.packet.PacketWire;
import com.selnera.packet.SyncUnitSchema;
import com.selnera.packet.toclient.BlockEntitySyncPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Every slot is open through every face. Subclasses narrow insertion by overriding canPlaceItem
 * and add their own saved data by overriding the ValueOutput and ValueInput overloads.
 */
public abstract class BlockEntityMachineBase extends BlockEntity implements WorldlyContainer {

    /**
     * The size is fixed at construction. NonNullList rejects null, so an empty slot holds
     * ItemStack.EMPTY.
     */
    public NonNullList<ItemStack> inventory;

    protected BlockEntityMachineBase(BlockEntityType<?> type, BlockPos pos, BlockState state, int slotCount) {
        super(type, pos, state);
        this.inventory = NonNullList.withSize(slotCount, ItemStack.EMPTY);
    }

    protected abstract Component getDefaultName();

    public Component getName() {
        return getDefaultName();
    }

    /**
     * Does nothing by default. The registrations in ModBlockEntities bind this method as the
     * server ticker, so a subclass overrides it to run once per server tick.
     */
    public void tickServer() {}

    public void tickClient() {}

    public void markChanged() {
        setChanged();
    }

    /** Sends the sync units to the players in this level within range blocks. */
    public void networkPackNT(int range) {
        // Returns without sending unless the subclass implements SyncUnitSchema and the level is a
        // ServerLevel. Client calls and subclasses without a schema are no-ops.
        if (!(this instanceof SyncUnitSchema schema) || !(level instanceof ServerLevel)) return;
        BlockEntitySyncPayload payload = BlockEntitySyncPayload.of(worldPosition, schema);
        for (Entity entity : level.getEntities()) {
            // Compares squared distances to avoid a square root. The cast to double keeps range *
            // range from overflowing int. For range 10 the limit is 100: a player 6 blocks off in
            // x and 8 in z from the block centre is at 100 and receives the payload.
            if (entity instanceof ServerPlayer player && distanceSq(player) <= (double) range * range) PacketWire.sendTo(payload, player);
        }
    }

    private double distanceSq(Entity entity) {
        // The 0.5 offsets measure from the centre of the block, not from its corner.
        double dx = entity.getX() - (worldPosition.getX() + 0.5), dy = entity.getY() - (worldPosition.getY() + 0.5), dz = entity.getZ() - (worldPosition.getZ() + 0.5);
        return dx * dx + dy * dy + dz * dz;
    }

    /** Whether there is air for combustion at the machine, drawing range from a sealed supply. */
    public boolean breatheAir(int range) {
        // The cast throws on a client level, so call this only on the server.
        return Environment.breatheAir((ServerLevel) level, worldPosition, range);
    }

    // === Container ===

    @Override
    public int getContainerSize() {
        return inventory.size();
    }

    @Override
    public boolean isEmpty() {
        return inventory.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return inventory.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // split removes up to amount from the stack in the slot and returns it. The stack left
        // behind may be empty but stays in the list. The machine is marked changed only when
        // something was actually taken.
        ItemStack taken = inventory.get(slot).split(amount);
        if (!taken.isEmpty()) setChanged();
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Returns the previous stack and empties the slot without marking the machine changed.
        return inventory.set(slot, ItemStack.EMPTY);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        inventory.set(slot, stack);
        setChanged();
    }

    @Override
    public void clearContent() {
        // NonNullList.clear resets every slot to EMPTY and keeps the size. It does not call
        // setChanged.
        inventory.clear();
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        // Builds a new array of 0 to size - 1 on every call, the same for any side.
        return IntStream.range(0, getContainerSize()).toArray();
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction side) {
        // Delegates to canPlaceItem, which accepts anything unless a subclass overrides it.
        return canPlaceItem(slot, stack);
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) {
        // Extraction is allowed from any slot, through any face, for any stack.
        return true;
    }

    // === saving ===

    @Override
    protected final void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Final so that subclasses extend saving only through the ValueOutput overload, which
        // wraps the raw tag.
        saveAdditional(TagValueOutput.create(registries, tag));
    }

    @Override
    protected final void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // DISCARDING drops any problems reported while reading, so bad entries fail quietly.
        loadAdditional(TagValueInput.create(ProblemReporter.DISCARDING, registries, tag));
    }

    protected void saveAdditional(ValueOutput out) {
        // Only non-empty slots are written, each with its index, so the saved list is sparse.
        List<SlotStack> items = new ArrayList<>();
        for (int i = 0; i < inventory.size(); i++) {
            if (!inventory.get(i).isEmpty()) items.add(new SlotStack(i, inventory.get(i)));
        }
        out.store(MachineInventoryLayout.KEY, MachineInventoryLayout.ITEMS, items);
    }

    protected void loadAdditional(ValueInput in) {
        // Clearing first makes every slot missing from the save load as empty. Entries whose index
        // is outside the current size are skipped: a saved slot 5 is dropped for a 3-slot machine.
        inventory.clear();
        in.read(MachineInventoryLayout.KEY, MachineInventoryLayout.ITEMS).ifPresent(items -> items.forEach(s -> {
            if (s.slot() >= 0 && s.slot() < inventory.size()) inventory.set(s.slot(), s.stack());
        }));
    }

    /** The inventory as last taken into an item; when a dropped item in the level holds it, the inventory does not spill. */
    private BlockItemContents taken;

    @Override
    protected void collectImplicitComponents(DataComponentMap.Builder components) {
        // Keeps the exact instance written into the item's components, so preRemoveSideEffects can
        // later find it by identity.
        taken = BlockItemContents.capture(this);
        components.set(ModDataComponents.BLOCK_INVENTORY.get(), taken);
    }

    @Override
    protected void applyImplicitComponents(DataComponentInput input) {
        BlockItemContents.apply(this, input::get);
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        // Spills the contents only when the level is present and either no capture happened or no
        // ItemEntity in the level carries this same instance (== identity, not equality). This
        // keeps an item that already holds the inventory from duplicating it on the ground. The
        // check scans every entity in the level.
        if (level != null && (taken == null || level.getEntities().stream().noneMatch(e -> e instanceof ItemEntity item && item.getItem().get(ModDataComponents.BLOCK_INVENTORY.get()) == taken)))
            Containers.dropContents(level, pos, this);
    }
}
