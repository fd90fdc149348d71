/*
 * Offers machines to ComputerCraft computers. An addon names a block entity class, the peripheral
 * made for it and the block it is offered on; extend offers an already known peripheral on one
 * more block. Snapshot peripherals are captured when made and then after every server tick while
 * their machine stands.
 */
package com.selnera.compat.computercraft;

import com.selnera.blockentity.machine.storage.BlockEntityMachineCapacitor;
import com.selnera.platform.NeoForgeServerEvents;

import dan200.computercraft.api.ComputerCraftAPI;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jspecify.annotations.Nullable;

public final class ComputerCraft {

    /** A block entity class's peripheral factory (null while only extended) and the blocks it is offered on. */
    private static final class Addon {
        @Nullable Function<Object, ? extends IPeripheral> factory;
        final List<Supplier<? extends Block>> blocks = new ArrayList<>();
    }

    private static final Map<Class<?>, Addon> ADDONS = new LinkedHashMap<>();
    private static final Set<SnapshotPeripheral<?>> SNAPSHOTS = Collections.newSetFromMap(new WeakHashMap<>());

    static {
        ComputerCraftAPI.registerPeripheralProvider(ComputerCraft::peripheral);
        ADDONS.computeIfAbsent(BlockEntityMachineCapacitor.class, t -> new Addon()).factory = be -> new CapacitorPeripheral((BlockEntityMachineCapacitor) be);
        NeoForgeServerEvents.onServerTickPost(server -> {
            SNAPSHOTS.removeIf(peripheral -> !peripheral.live());
            SNAPSHOTS.forEach(SnapshotPeripheral::refresh);
        });
    }

    private ComputerCraft() {}

    /**
     * Offers factory's peripheral on block wherever its block entity is a type. Least behaviour:
     * nothing in the tree says what the flag changes, so it changes nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> void addon(Class<T> type, Function<? super T, ? extends IPeripheral> factory, boolean flag,
            Supplier<? extends Block> block) {
        Addon addon = ADDONS.computeIfAbsent(type, t -> new Addon());
        addon.factory = be -> factory.apply((T) be);
        addon.blocks.add(block);
    }

    /** Offers the peripheral of type's addon on one more block too. */
    public static void extend(Class<?> type, Supplier<? extends Block> block) {
        ADDONS.computeIfAbsent(type, t -> new Addon()).blocks.add(block);
    }

    private static @Nullable IPeripheral peripheral(Level level, BlockPos pos, Direction side) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be == null) return null;
        Block block = level.getBlockState(pos).getBlock();
        for (Map.Entry<Class<?>, Addon> entry : ADDONS.entrySet()) {
            Addon addon = entry.getValue();
            if (addon.factory == null || !entry.getKey().isInstance(be)) continue;
            if (addon.blocks.stream().noneMatch(b -> b.get() == block)) continue;
            IPeripheral peripheral = addon.factory.apply(be);
            if (peripheral instanceof SnapshotPeripheral<?> snapshot) {
                snapshot.refresh();
                SNAPSHOTS.add(snapshot);
            }
            return peripheral;
        }
        return null;
    }
}
