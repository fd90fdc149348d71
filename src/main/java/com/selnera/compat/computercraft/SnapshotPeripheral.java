/*
 * Base of the machines' ComputerCraft peripherals. Computers call Lua functions off the server
 * thread, so on the server thread (when the peripheral is made, then every server tick) capture
 * copies the machine's numbers into value slots and its objects into reference slots, and
 * functions answer from the latest copy through read. Functions that must touch the live machine
 * run on the main thread and use machine().
 */
package com.selnera.compat.computercraft;

import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.function.Function;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.jspecify.annotations.Nullable;

public abstract class SnapshotPeripheral<T extends BlockEntity> implements IPeripheral {

    private final T machine;
    private final String type;
    private final int valueSlots;
    private final int refSlots;
    /** The copy capture is filling, and the last finished one that read answers from. */
    private Snapshot filling;
    private volatile Snapshot latest;

    protected SnapshotPeripheral(T machine, String type, int valueSlots, int refSlots) {
        this.machine = machine;
        this.type = type;
        this.valueSlots = valueSlots;
        this.refSlots = refSlots;
    }

    /** Copies what the functions read from the machine, with put and putRef. Runs on the server thread. */
    protected abstract void capture(T machine);

    protected final void put(int slot, long value) {
        filling.values[slot] = value;
    }

    protected final void putRef(int slot, @Nullable Object value) {
        filling.refs[slot] = value;
    }

    protected final Object[] read(Function<Snapshot, Object[]> reader) {
        return reader.apply(latest);
    }

    protected final T machine() {
        return machine;
    }

    /** Takes a fresh copy of the machine. */
    final synchronized void refresh() {
        filling = new Snapshot(new long[valueSlots], new Object[refSlots]);
        capture(machine);
        latest = filling;
    }

    /** Whether the machine still stands in its level. */
    final boolean live() {
        return machine.getLevel() != null && machine.getLevel().getBlockEntity(machine.getBlockPos()) == machine;
    }

    @Override
    public String getType() {
        return type;
    }

    /** One copy of a machine's values and references, by slot. */
    public static final class Snapshot {
        private final long[] values;
        private final Object[] refs;

        private Snapshot(long[] values, Object[] refs) {
            this.values = values;
            this.refs = refs;
        }

        public long longAt(int slot) {
            return values[slot];
        }

        public int intAt(int slot) {
            return (int) values[slot];
        }

        public @Nullable Object refAt(int slot) {
            return refs[slot];
        }
    }
}
