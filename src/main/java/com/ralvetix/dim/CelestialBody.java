/*
 * The celestial bodies of the solar system: the star, its planets and their moons, each with its
 * figures (mass, radius, distance from its parent), its satellites and its traits. A body's traits
 * live in the solar-system saved data on a server and in the synced copy on a client; a body
 * neither knows starts from its default traits. Levels map to bodies by dimension: orbit is its own
 * place, and every level that is no body's dimension counts as the home world.
 */
package com.ralvetix.dim;

import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.dim.trait.CBT_Water;
import com.ralvetix.dim.trait.CelestialBodyTrait;
import com.ralvetix.inventory.fluid.FluidsSpace;
import com.selnera.inventory.fluid.NTMFluids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public class CelestialBody {

    /** The id of the orbital dimension: the mod's namespace and the orbit body's name. */
    private static final ResourceLocation ORBIT = ResourceLocation.fromNamespaceAndPath("ralvetix", SolarSystem.Body.ORBIT.name);

    /** The gravitational constant, in m³/(kg·s²). */
    private static final double G = 6.674e-11;
    /**
     * The game's own pull in the units getGravity returns, where a gravity of g pulls g / 20 blocks
     * per tick each tick: the game's 0.08 is 1.6, and the home world has exactly that.
     */
    private static final float GAME_GRAVITY = 1.6F;

    private static final List<CelestialBody> BODIES = new ArrayList<>();

    // Figures of the bodies: mass in kg, radius and semi-major axis of the orbit in km (Sarnus and
    // Tekto approximate). Bodies with a dimension can be landed on; the star and the gas giants
    // have none.
    private static final CelestialBody KERBOL = new CelestialBody("kerbol", null, null, 1.7565459e28, 261600, 0);
    private static final CelestialBody MOHO = new CelestialBody("moho", SolarSystem.Body.MOHO, KERBOL, 2.5263314e21, 250, 5263138.304);
    private static final CelestialBody EVE = new CelestialBody("eve", SolarSystem.Body.EVE, KERBOL, 1.2243980e23, 700, 9832684.544)
            .atmosphere(() -> NTMFluids.CARBONDIOXIDE, 5.0);
    private static final CelestialBody KERBIN = new CelestialBody("kerbin", SolarSystem.Body.KERBIN, KERBOL, 5.2915158e22, 600, 13599840.256)
            .atmosphere(FluidsSpace::earthair, 1.0);
    private static final CelestialBody MUN = new CelestialBody("mun", SolarSystem.Body.MUN, KERBIN, 9.7599066e20, 200, 12000);
    private static final CelestialBody MINMUS = new CelestialBody("minmus", SolarSystem.Body.MINMUS, KERBIN, 2.6457580e19, 60, 47000);
    private static final CelestialBody DUNA = new CelestialBody("duna", SolarSystem.Body.DUNA, KERBOL, 4.5154270e21, 320, 20726155.264)
            .atmosphere(FluidsSpace::dunaair, 0.066);
    private static final CelestialBody IKE = new CelestialBody("ike", SolarSystem.Body.IKE, DUNA, 2.7821615e20, 130, 3200);
    private static final CelestialBody DRES = new CelestialBody("dres", SolarSystem.Body.DRES, KERBOL, 3.2190937e20, 138, 40839348.203);
    private static final CelestialBody JOOL = new CelestialBody("jool", null, KERBOL, 4.2332127e24, 6000, 68773560.320);
    private static final CelestialBody LAYTHE = new CelestialBody("laythe", SolarSystem.Body.LAYTHE, JOOL, 2.9397311e22, 500, 27184)
            .atmosphere(FluidsSpace::earthair, 0.6);
    private static final CelestialBody SARNUS = new CelestialBody("sarnus", null, KERBOL, 3.3e24, 5300, 125798522);
    private static final CelestialBody TEKTO = new CelestialBody("tekto", SolarSystem.Body.TEKTO, SARNUS, 1.2e21, 245, 97700)
            .atmosphere(FluidsSpace::tektoair, 1.0);

    // Public figures of the bodies: the sidereal day in seconds (Sarnus approximate), and the body
    // each tidally locked one always faces, whose shared orbit then sets its day.
    static {
        KERBOL.rotationPeriod = 432000;
        MOHO.rotationPeriod = 1210000;
        EVE.rotationPeriod = 80500;
        KERBIN.rotationPeriod = 21549.425;
        MINMUS.rotationPeriod = 40400;
        DRES.rotationPeriod = 34800;
        JOOL.rotationPeriod = 36000;
        SARNUS.rotationPeriod = 28500;
        MUN.tidallyLockedTo = "kerbin";
        DUNA.tidallyLockedTo = "ike";
        IKE.tidallyLockedTo = "duna";
        LAYTHE.tidallyLockedTo = "jool";
        TEKTO.tidallyLockedTo = "sarnus";
        LAYTHE.hasIce = true;
    }

    /** The body's name in lower case, as in ids and saved data: "kerbin", "mun"... */
    public final String name;
    /** Where the body is among the mod's places, or null for the star and the gas giants. */
    private final SolarSystem.@Nullable Body type;
    /** The body's dimension, or null when it cannot be landed on. */
    public final @Nullable ResourceKey<Level> dimension;
    public final @Nullable CelestialBody parent;
    public final List<CelestialBody> satellites = new ArrayList<>();
    public final double massKg;
    public final double radiusKm;
    public final double semiMajorAxisKm;
    /** Whether one can land: the body has a dimension. */
    public final boolean canLand;
    /** The body's surface texture, textures/misc/space/<name>.png; a blank placeholder until art exists. */
    public final ResourceLocation texture;
    /** The tilt of the body's axis, in degrees; none of these bodies is tilted. */
    public final float axialTilt = 0.0F;
    /** The name of the body this one always shows the same face, or null. */
    public @Nullable String tidallyLockedTo;
    /** Whether the body's bedrock holds packed-ice deposits: set for Laythe, whose polar spires are of packed ice. */
    public boolean hasIce;
    private double rotationPeriod;
    /** The air a body starts with, made afresh for every new set of default traits. */
    private @Nullable Supplier<Fluid> atmosphereFluid;
    private double atmospherePressure;

    private CelestialBody(String name, SolarSystem.@Nullable Body type, @Nullable CelestialBody parent, double massKg, double radiusKm, double semiMajorAxisKm) {
        this.name = name;
        this.type = type;
        this.dimension = type == null ? null : type.getDimension();
        this.parent = parent;
        this.massKg = massKg;
        this.radiusKm = radiusKm;
        this.semiMajorAxisKm = semiMajorAxisKm;
        this.canLand = dimension != null;
        this.texture = ResourceLocation.fromNamespaceAndPath("ralvetix", "textures/misc/space/" + name + ".png");
        if (parent != null) parent.satellites.add(this);
        BODIES.add(this);
    }

    private CelestialBody atmosphere(Supplier<Fluid> fluid, double pressure) {
        this.atmosphereFluid = fluid;
        this.atmospherePressure = pressure;
        return this;
    }

    /** Surface gravity in m/s²: G·M/r². */
    public double getSurfaceGravity() {
        double radius = radiusKm * 1000.0;
        return G * massKg / (radius * radius);
    }

    /** The body named name ("duna"), or null. */
    public static @Nullable CelestialBody getBodyOrNull(String name) {
        for (CelestialBody body : BODIES) {
            if (body.name.equals(name)) return body;
        }
        return null;
    }

    /** The star at the root of the body's system. */
    public CelestialBody getStar() {
        CelestialBody body = this;
        while (body.parent != null) body = body.parent;
        return body;
    }

    /** The time of one orbit around the parent in seconds, from Kepler's third law; 0 for the star. */
    public double getOrbitalPeriod() {
        if (parent == null) return 0;
        double a = semiMajorAxisKm * 1000.0;
        return 2 * Math.PI * Math.sqrt(a * a * a / (G * parent.massKg));
    }

    /** The sidereal day in seconds; a tidally locked body turns once per orbit of its pair. */
    public double getRotationalPeriod() {
        CelestialBody facing = tidallyLockedTo == null ? null : getBodyOrNull(tidallyLockedTo);
        if (facing == null) return rotationPeriod;
        return facing.parent == this ? facing.getOrbitalPeriod() : getOrbitalPeriod();
    }

    /**
     * The star's light on the body relative to the home world's: the inverse square of the distance
     * from the star of the planet the body is or circles. The star itself counts as the home world.
     */
    public float getSunPower() {
        CelestialBody planet = this;
        while (planet.parent != null && planet.parent.parent != null) planet = planet.parent;
        if (planet.parent == null) return 1.0F;
        double ratio = KERBIN.semiMajorAxisKm / planet.semiMajorAxisKm;
        return (float) (ratio * ratio);
    }

    /**
     * How far a trip from the body from leads, for the machines that work out routes. Least
     * behaviour: nothing in the tree says the scale, so it is the number of parent-to-satellite
     * steps between the two bodies.
     */
    public int getProcessingLevel(CelestialBody from) {
        List<CelestialBody> up = new ArrayList<>();
        for (CelestialBody body = from; body != null; body = body.parent) up.add(body);
        int steps = 0;
        for (CelestialBody body = this; body != null; body = body.parent, steps++) {
            int common = up.indexOf(body);
            if (common >= 0) return steps + common;
        }
        return steps + up.size();
    }

    /** The server's level of the body, or null when it has no dimension or the server has not loaded it. */
    public @Nullable ServerLevel getLevel(MinecraftServer server) {
        return dimension == null ? null : server.getLevel(dimension);
    }

    /** Every body, parents before their satellites; the order is the same on server and client. */
    public static List<CelestialBody> getAllBodies() {
        return Collections.unmodifiableList(BODIES);
    }

    /** The bodies one can land on: those with a dimension. */
    public static List<CelestialBody> getLandableBodies() {
        List<CelestialBody> landable = new ArrayList<>();
        for (CelestialBody body : BODIES) {
            if (body.dimension != null) landable.add(body);
        }
        return landable;
    }

    /** The body for a place, or null for the orbit. */
    static @Nullable CelestialBody of(SolarSystem.Body type) {
        for (CelestialBody body : BODIES) {
            if (body.type == type) return body;
        }
        return null;
    }

    /** The body whose dimension this is; any other dimension is on the home world. */
    static CelestialBody byDimension(ResourceKey<Level> dimension) {
        for (CelestialBody body : BODIES) {
            if (dimension.equals(body.dimension)) return body;
        }
        return KERBIN;
    }

    /** The body the level is on; orbit and every level that is no body's dimension give the home world. */
    public static CelestialBody getBody(Level level) {
        return level == null ? KERBIN : byDimension(level.dimension());
    }

    /** The place the level is: ORBIT in orbit, otherwise the place of its body. */
    public static SolarSystem.Body getEnum(Level level) {
        if (inOrbit(level)) return SolarSystem.Body.ORBIT;
        return getBody(level).type;
    }

    /** Whether the level is the orbital dimension. */
    public static boolean inOrbit(Level level) {
        return level != null && level.dimension().location().equals(ORBIT);
    }

    /**
     * The gravity where the entity is, in units where g pulls g / 20 blocks per tick each tick: 0 in
     * orbit, otherwise the surface gravity of its level's body, scaled so the home world has the
     * game's own 1.6.
     */
    public static float getGravity(LivingEntity entity) {
        Level level = entity.level();
        if (inOrbit(level)) return 0.0F;
        return (float) (getBody(level).getSurfaceGravity() / KERBIN.getSurfaceGravity() * GAME_GRAVITY);
    }

    /** The body and orbit state at a column: in orbit, the body the station there circles. */
    public static Target getTarget(Level level, int x, int z) {
        if (inOrbit(level)) return new Target(com.ralvetix.dim.orbit.OrbitalStation.getStationFromPosition(x, z).orbiting, true);
        return new Target(getBody(level), false);
    }

    /** Least behaviour (nothing sets the scale): one atmosphere of a body's air is this many mB. */
    private static final double MB_PER_ATM = 1.0E6;

    /** Takes mB of the gas from the open atmosphere of the level's body; false (and nothing taken) when it holds less. */
    public static boolean consumeGas(Level level, Fluid fluid, int mB) {
        CelestialBody body = getBody(level);
        CBT_Atmosphere air = body.getTrait(CBT_Atmosphere.class);
        double take = mB / MB_PER_ATM;
        if (air == null || !air.hasFluid(fluid, take)) return false;
        air.fluids.replaceAll(e -> e.fluid == fluid ? new CBT_Atmosphere.FluidEntry(fluid, e.pressure - take) : e);
        body.setTraits(body.getTraits());
        return true;
    }

    /** Adds mB of the gas to the open atmosphere of the level's body, making one if it has none. */
    public static void emitGas(Level level, Fluid fluid, int mB) {
        CelestialBody body = getBody(level);
        HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> traits = body.getTraits();
        CBT_Atmosphere air = (CBT_Atmosphere) traits.computeIfAbsent(CBT_Atmosphere.class, k -> new CBT_Atmosphere());
        double add = mB / MB_PER_ATM, old = 0;
        for (CBT_Atmosphere.FluidEntry e : air.fluids) if (e.fluid == fluid) old = e.pressure;
        air.fluids.removeIf(e -> e.fluid == fluid);
        air.fluids.add(new CBT_Atmosphere.FluidEntry(fluid, old + add));
        body.setTraits(traits);
    }

    /** The trait of the class on the level's body, or null. */
    public static <T extends CelestialBodyTrait> @Nullable T getTrait(Level level, Class<T> clazz) {
        return getBody(level).getTrait(clazz);
    }

    /** The trait the body starts with, before any change, or null when it starts without one. */
    public <T extends CelestialBodyTrait> @Nullable T getDefaultTrait(Class<T> clazz) {
        return clazz.cast(defaultTraits().get(clazz));
    }

    public <T extends CelestialBodyTrait> @Nullable T getTrait(Class<T> clazz) {
        return clazz.cast(currentTraits().get(clazz));
    }

    /**
     * The body's live traits: the saved data's on a server (filled with the defaults on first use),
     * else the client's synced copy, else a fresh set of defaults.
     */
    public HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> currentTraits() {
        SolarSystemWorldSavedData data = SolarSystemWorldSavedData.published();
        if (data != null) {
            HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> traits = data.getTraits(name);
            if (traits == null) {
                traits = defaultTraits();
                data.setTraits(name, traits);
            }
            return traits;
        }
        HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> synced = SolarSystemWorldSavedData.clientTraits().get(name);
        return synced != null ? synced : defaultTraits();
    }

    /** A copy of the trait map to change and hand back to setTraits; the traits in it are the live ones. */
    public HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> getTraits() {
        return new HashMap<>(currentTraits());
    }

    /** Replaces the body's traits, in the saved data on a server (marking it dirty) or in the client copy. */
    public void setTraits(HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> traits) {
        SolarSystemWorldSavedData data = SolarSystemWorldSavedData.published();
        if (data != null) {
            data.setTraits(name, traits);
        } else {
            SolarSystemWorldSavedData.clientTraits().put(name, traits);
        }
    }

    private HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> defaultTraits() {
        HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> traits = new HashMap<>();
        if (atmosphereFluid != null) {
            CBT_Atmosphere atmosphere = new CBT_Atmosphere();
            atmosphere.fluids.add(new CBT_Atmosphere.FluidEntry(atmosphereFluid.get(), atmospherePressure));
            traits.put(CBT_Atmosphere.class, atmosphere);
        }
        // the bodies with oceans have a water table of plain water
        if (this == KERBIN || this == LAYTHE) traits.put(CBT_Water.class, new CBT_Water(net.minecraft.world.level.material.Fluids.WATER));
        return traits;
    }

    /**
     * One step of atmospheric chemistry on the traits; true when they changed. Least behaviour: no
     * reactions are defined yet, so nothing changes.
     */
    public static boolean updateChemistry(HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> traits) {
        return false;
    }

    /** Advances the swarms orbiting the bodies. Least behaviour: nothing launches swarms yet, so there are none to move. */
    public static void updateSwarms() {
    }
}
