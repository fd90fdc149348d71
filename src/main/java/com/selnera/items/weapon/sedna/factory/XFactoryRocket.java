/*
 * The rocket rounds.
 */
package com.selnera.items.weapon.sedna.factory;

import com.selnera.items.weapon.sedna.BulletConfig;

public final class XFactoryRocket {

    // Least behaviour: the quad launcher's rounds are named by index; the tree fires entries 1 and 3.
    public static final BulletConfig[] rocket_qd = new BulletConfig[4];

    static {
        for (int i = 0; i < rocket_qd.length; i++) rocket_qd[i] = new BulletConfig("rocket_qd_" + i);
    }

    private XFactoryRocket() {}
}
