/*
 * Exposes a rocket launch pad to ComputerCraft computers. Each capture stores the pad's power and
 * solid fuel levels as snapshot values, and the typed tanks' fuel description as one snapshot
 * reference. getEnergyInfo, getFuel and getSolidFuel answer from that snapshot. canLaunch,
 * getRocketStats, launch and getDestination run on the main thread against the live block entity.
 * The fuel array is rebuilt only when a typed tank's type, fill or capacity changes, so captures
 * in between hand back the very same array.
 */
package com.ralvetix.compat.computercraft;

import com.selnera.compat.computercraft.SnapshotPeripheral;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.inventory.fluid.tank.FluidTankNTM;
import com.ralvetix.blockentity.bomb.BlockEntityLaunchPadRocket;
import com.ralvetix.dim.Target;
import com.ralvetix.handler.RocketStruct;
import com.ralvetix.items.ItemVOTVdrive;
import com.ralvetix.items.weapon.ItemCustomRocket;

import dan200.computercraft.api.lua.LuaFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

/** Methods {@code getEnergyInfo} {@code getFuel} {@code getSolidFuel} {@code canLaunch} {@code getRocketStats}
 *  {@code launch} {@code getDestination}. Snapshot is power + solid integers + fuel refs. {@code fuel} refs back
 *  both the snapshot slot and the RPC return, the same Object[] until a fluid level or type changes. */
public final class RocketPadPeripheral extends SnapshotPeripheral<BlockEntityLaunchPadRocket> {

    /**
     * Indices of the three value slots, matching the 3 given to the super constructor; POWER is
     * read back with longAt, and the solid levels with intAt.
     */
    private static final int POWER = 0, SOLID = 1, SOLID_MAX = 2;
    /**
     * Index of the only reference slot, matching the 1 given to the super constructor.
     */
    private static final int FUEL = 0;

    // Per tank: identity and level, so the cached refs go stale when type, fill, or max fill change.
    private Fluid[] types = new Fluid[0];
    private int[] fills = new int[0];
    private int[] maxes = new int[0];
    private Object[] fuel = new Object[0];

    public RocketPadPeripheral(BlockEntityLaunchPadRocket pad) {
        super(pad, "ntm_rocket_pad", 3, 1);
    }

    @Override
    protected void capture(BlockEntityLaunchPadRocket m) {
        put(POWER, m.power);
        put(SOLID, m.solidLevel);
        put(SOLID_MAX, m.solidMax);
        // The fuel ref, an Object[] of {fill, max, name} triples for the typed tanks only.
        putRef(FUEL, fuel(m.tanks));
    }

    /**
     * Drops tanks with no fluid type. It then either returns the cached array or rebuilds the
     * three parallel state arrays and the triples in one pass, so both always describe the same
     * tanks. Example: one typed tank with fill 500 and max 1000, plus one untyped tank, yields a
     * single triple {500, 1000, name}. That triple stays in place until the fill, max or type
     * moves.
     */
    private Object[] fuel(FluidTankNTM[] tanks) {
        List<FluidTankNTM> typed = new ArrayList<>(tanks.length);
        for (FluidTankNTM t : tanks) if (t.getTankType() != null) typed.add(t);
        // Returning the previous array gives the snapshot an identical reference when no tank
        // changed.
        if (unchanged(typed)) return fuel;
        int n = typed.size();
        types = new Fluid[n]; fills = new int[n]; maxes = new int[n];
        Object[] out = new Object[n];
        for (int i = 0; i < n; i++) {
            FluidTankNTM t = typed.get(i);
            types[i] = t.getTankType(); fills[i] = t.getFill(); maxes[i] = t.getMaxFill();
            out[i] = new Object[]{fills[i], maxes[i], NTMFluids.legacyName(types[i])};
        }
        fuel = out;
        return out;
    }

    /**
     * Compares position by position, so a reordering, or a tank gaining or losing its type, counts
     * as a change. Fluid types are compared by identity.
     */
    private boolean unchanged(List<FluidTankNTM> typed) {
        if (typed.size() != types.length) return false;
        for (int i = 0; i < types.length; i++) {
            FluidTankNTM t = typed.get(i);
            if (t.getTankType() != types[i] || t.getFill() != fills[i] || t.getMaxFill() != maxes[i]) return false;
        }
        return true;
    }

    @LuaFunction
    public final Object[] getEnergyInfo() {
        // The ceiling is fixed, so only the power level comes from the snapshot.
        return read(s -> new Object[]{ s.longAt(POWER), 100000L });
    }

    /** The typed tanks as {fill, max, name} triples. */
    @LuaFunction
    public final Object[] getFuel() {
        // The cast holds because capture only ever stores an Object[] in this slot; requireNonNull
        // throws if the slot reads null.
        return read(s -> (Object[]) Objects.requireNonNull(s.refAt(FUEL)));
    }

    @LuaFunction
    public final Object[] getSolidFuel() {
        return read(s -> new Object[]{ s.intAt(SOLID), s.intAt(SOLID_MAX) });
    }

    @LuaFunction(mainThread = true)
    public final Object[] canLaunch() {
        return new Object[]{ machine().canLaunch() };
    }

    @LuaFunction(mainThread = true)
    public final Object[] getRocketStats() {
        RocketStruct rocketStruct = ItemCustomRocket.get(machine().getItem(0));
        // With no rocket item in slot 0, Lua gets nil and an empty message instead of the three
        // stats.
        if (rocketStruct == null) return new Object[]{ null, "" };

        return new Object[]{
                rocketStruct.stages.size(),
                rocketStruct.getLaunchMass(),
                rocketStruct.getHeight()
        };
    }

    @LuaFunction(mainThread = true)
    public final Object[] launch() {
        // Always returns no values, so the caller is not told whether a launch took place.
        machine().launch(null);
        return new Object[0];
    }

    @LuaFunction(mainThread = true)
    public final Object[] getDestination() {
        BlockEntityLaunchPadRocket m = machine();
        ItemStack votv = m.getItem(1);
        // Slot 1 must hold a destination drive; any other item, or an empty slot, gives nil plus a
        // message.
        if (!(votv.getItem() instanceof ItemVOTVdrive)) return new Object[]{ null, "No destination drive." };

        Target t = ItemVOTVdrive.getTarget(votv, m.getLevel());
        // Lowercasing with the root locale keeps body names independent of the server's default
        // locale.
        if (t.body() != null) return new Object[]{ t.body().name.toLowerCase(Locale.ROOT) };

        return new Object[]{ null, "Drive has no destination." };
    }
}
