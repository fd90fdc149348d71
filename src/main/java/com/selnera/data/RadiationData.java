/*
 * The core's radiation settings that gameplay code reads while running.
 */
package com.selnera.data;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RadiationData {

    /** Whether neutron activation is on; on by default, switchable at run time. */
    public static final AtomicBoolean NEUTRON_ACTIVATION = new AtomicBoolean(true);

    private RadiationData() {}
}
