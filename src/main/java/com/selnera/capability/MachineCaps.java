/*
 * Which capabilities a machine's block entity type exposes: items (through its sided container),
 * fluid output (from its sending tanks), HE power and fluid input, and FE; gates can limit the
 * energy and fluid ones to some faces. exposes answers for one block entity and face.
 */
package com.selnera.capability;

import com.selnera.registration.Reg;

public final class MachineCaps {

    private final Reg.BeHandle<?> type;
    private boolean items;
    private boolean fluidOut;

    private MachineCaps(Reg.BeHandle<?> type) {
        this.type = type;
    }

    public static MachineCaps of(Reg.BeHandle<?> type) {
        return new MachineCaps(type);
    }

    public MachineCaps items() {
        this.items = true;
        return this;
    }

    public MachineCaps fluidOut() {
        this.fluidOut = true;
        return this;
    }

    private boolean powerIn;
    private boolean fluidIn;
    private boolean fe;
    /** Per-face gates on the energy and on the fluid capabilities; null lets every face connect. */
    private FaceGate<?> energyFaces;
    private FaceGate<?> fluidFaces;

    /** HE power input. */
    public MachineCaps powerIn() {
        this.powerIn = true;
        return this;
    }

    /** Fluid input into its receiving tanks. */
    public MachineCaps fluidIn() {
        this.fluidIn = true;
        return this;
    }

    /** The power store exposed as FE too. */
    public MachineCaps fe() {
        this.fe = true;
        return this;
    }

    /** The energy capabilities show on a face only where gate accepts the block entity (of type) and the face. */
    public <T> MachineCaps faces(Class<T> type, java.util.function.BiPredicate<? super T, net.minecraft.core.Direction> gate) {
        this.energyFaces = new FaceGate<>(type, gate);
        return this;
    }

    /** The fluid capability shows on a face only where gate accepts the block entity (of type) and the face. */
    public <T> MachineCaps fluidFaces(Class<T> type, java.util.function.BiPredicate<? super T, net.minecraft.core.Direction> gate) {
        this.fluidFaces = new FaceGate<>(type, gate);
        return this;
    }

    /** The capabilities a machine can show. */
    public enum Cap {
        ITEMS, FLUID_OUT, POWER_IN, FLUID_IN, FE
    }

    /**
     * Whether be shows cap on side: be must be of this type, the type must declare cap, and the face
     * gate of its kind (energy for POWER_IN and FE, fluid for FLUID_IN and FLUID_OUT) must let it.
     */
    public boolean exposes(Cap cap, net.minecraft.world.level.block.entity.BlockEntity be, net.minecraft.core.Direction side) {
        boolean declared = switch (cap) {
            case ITEMS -> items;
            case FLUID_OUT -> fluidOut;
            case POWER_IN -> powerIn;
            case FLUID_IN -> fluidIn;
            case FE -> fe;
        };
        FaceGate<?> gate = switch (cap) {
            case ITEMS -> null;
            case POWER_IN, FE -> energyFaces;
            case FLUID_IN, FLUID_OUT -> fluidFaces;
        };
        return declared && be.getType() == type.get() && (gate == null || gate.lets(be, side));
    }

    private record FaceGate<T>(Class<T> type, java.util.function.BiPredicate<? super T, net.minecraft.core.Direction> gate) {
        boolean lets(Object be, net.minecraft.core.Direction side) {
            return type.isInstance(be) && gate.test(type.cast(be), side);
        }
    }
}
