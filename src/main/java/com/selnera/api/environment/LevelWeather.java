/*
 * The owners of levels' weather. Each Owner says whether it runs a level's weather when the level
 * ticks, and what happens to it when the level's players slept through the night; owners are
 * registered while the mod loads, and asked on the loader's level-tick and sleep-finished events.
 */
package com.selnera.api.environment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public final class LevelWeather {

    private static final List<Owner> OWNERS = new CopyOnWriteArrayList<>();

    static {
        // As a server level begins its tick, the first owner that claims it runs its weather.
        NeoForge.EVENT_BUS.addListener(LevelTickEvent.Pre.class, event -> {
            if (event.getLevel() instanceof ServerLevel level) {
                for (Owner owner : OWNERS) if (owner.advance(level)) break;
            }
        });
        // Every owner hears of a slept-through night and acts on the levels that are its own.
        NeoForge.EVENT_BUS.addListener(SleepFinishedTimeEvent.class, event -> {
            if (event.getLevel() instanceof ServerLevel level) OWNERS.forEach(owner -> owner.sleptThrough(level));
        });
    }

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
