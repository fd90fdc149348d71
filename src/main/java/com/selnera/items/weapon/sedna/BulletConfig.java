/*
 * A kind of bullet guns and mobs fire. What each kind does in flight and on impact is not in the
 * tree; here it is known by its name.
 */
package com.selnera.items.weapon.sedna;

public class BulletConfig {

    private final String name;

    public BulletConfig(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
