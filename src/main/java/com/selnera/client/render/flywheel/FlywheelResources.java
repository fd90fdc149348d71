/*
 * Runs work that needs Flywheel's resources once they have initialised, such as preparing the
 * models and materials of instanced visuals.
 */
package com.selnera.client.render.flywheel;

public final class FlywheelResources {

    private FlywheelResources() {}

    // Least behaviour: the Flywheel stand-in has no resources to wait for, so the action runs at once.
    public static void onInitialize(Runnable action) {
        action.run();
    }
}
