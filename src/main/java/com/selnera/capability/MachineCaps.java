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
}
