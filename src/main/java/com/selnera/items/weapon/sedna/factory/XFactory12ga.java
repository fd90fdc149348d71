/*
 * The 12 gauge shells.
 */
package com.selnera.items.weapon.sedna.factory;

import com.selnera.items.weapon.sedna.BulletConfig;

public final class XFactory12ga {

    // Least behaviour: only the shell the tree fires.
    public static final BulletConfig g12_explosive = new BulletConfig("g12_explosive");

    private XFactory12ga() {}
}
