/*
 * Which capabilities a machine's block entity type exposes: items (through its sided container)
 * and fluid output (from its sending tanks).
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

    private record FaceGate<T>(Class<T> type, java.util.function.BiPredicate<? super T, net.minecraft.core.Direction> gate) {}
}
