/*
 * Lets computers query celestial bodies through a stardar: the stats of any named body, the body
 * of the machine's own world, and a body's satellites. All three methods run on the main thread
 * and read live data, so capture stores nothing.
 */
package com.ralvetix.compat.computercraft;

import com.selnera.compat.computercraft.SnapshotPeripheral;
import com.ralvetix.blockentity.machine.BlockEntityMachineStardar;
import com.ralvetix.dim.CelestialBody;

import dan200.computercraft.api.lua.LuaFunction;

/** Methods {@code getPlanetStats} {@code getCurrentPlanet} {@code getSatellites}. Names and a few derived
 *  stats, so there is nothing to diff and the snapshot stays empty. */
public final class StardarPeripheral extends SnapshotPeripheral<BlockEntityMachineStardar> {

    /**
     * Zero value slots and zero reference slots, since capture never stores anything.
     */
    public StardarPeripheral(BlockEntityMachineStardar m) { super(m, "ntm_stardar", 0, 0); }

    @Override
    protected void capture(BlockEntityMachineStardar m) {}

    @LuaFunction(mainThread = true)
    public final Object[] getPlanetStats(String name) {
        CelestialBody body = CelestialBody.getBodyOrNull(name);
        if (body == null) return new Object[]{ null, "No body with that name found." };

        // A body without a parent reports nil as its parent and zero as its orbital period.
        String parentName = null;
        double orbitalPeriod = 0;
        if (body.parent != null) {
            parentName = body.parent.name;
            orbitalPeriod = body.getOrbitalPeriod();
        }

        // The processing level is computed against the body of the stardar's own world, so the
        // same body can give different values from machines on different worlds.
        return new Object[]{
                body.name,
                parentName,
                body.getStar().name,
                body.tidallyLockedTo,
                body.axialTilt,
                body.canLand,
                body.massKg,
                body.getProcessingLevel(CelestialBody.getBody(machine().getLevel())),
                body.radiusKm,
                body.semiMajorAxisKm,
                body.getSunPower(),
                body.getSurfaceGravity(),
                body.getRotationalPeriod(),
                orbitalPeriod,
        };
    }

    @LuaFunction(mainThread = true)
    public final Object[] getCurrentPlanet() {
        CelestialBody body = CelestialBody.getBody(machine().getLevel());
        return new Object[]{ body.name };
    }

    @LuaFunction(mainThread = true)
    public final Object[] getSatellites(String name) {
        CelestialBody body = CelestialBody.getBodyOrNull(name);
        if (body == null) return new Object[]{ null, "No body with that name found." };

        // Satellite names come back as separate results, so a body with no satellites yields no
        // values rather than the nil-and-message pair.
        return body.satellites.stream().map(b -> b.name).toArray();
    }
}
