/*
 * The owners of levels' weather. Each Owner says whether it runs a level's weather when the level
 * ticks, and what happens to it when the level's players slept through the night; owners are
 * registered while the mod loads.
 */
package com.selnera.api.environment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.level.ServerLevel;

public final class LevelWeather {

    private static final List<Owner> OWNERS = new CopyOnWriteArrayList<>();

    private LevelWeather() {}

    public interface Owner {
        /** Advances the level's weather; false leaves the level to other owners and the game. */
        boolean advance(ServerLevel level);

        /** Called when the level's players slept through the night. */
        void sleptThrough(ServerLevel level);
    }

    public static void register(Owner owner) {
        OWNERS.add(owner);
    }
}
