/*
 * The Duodec aura as the client runs it: the start hooks it onto the client tick, which runs it for
 * each player of the client level; the note particles it asks of the particle engine are counted.
 */
package com.ralvetix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.particle.SpaceParticles;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class DuodecAuraTest {

    private static final UUID DUODEC = UUID.fromString("85d54b8c-1862-4c86-b351-5ef1b998aa32");

    /** Runs 300 client ticks with one player in the client level; returns the note particles asked for. */
    private static List<ParticleEngine.Spawn> notes(UUID uuid, ParticleStatus status, Consumer<LocalPlayer> setup) {
        TestMod.server();
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = new ClientLevel();
        LocalPlayer player = new LocalPlayer(level, "someone");
        player.setUUID(uuid);
        player.setPos(10, 70, -20);
        setup.accept(player);
        level.addFreshEntity(player);
        mc.level = level;
        mc.options.particles().set(status);
        mc.particleEngine.spawned.clear();
        try {
            for (int i = 0; i < 300; i++) StandInLoader.clientTick();
        } finally {
            mc.level = null;
            mc.options.particles().set(ParticleStatus.ALL);
        }
        return mc.particleEngine.spawned.stream()
                .filter(s -> s.options() == SpaceParticles.DUOEWE.get() || s.options() == SpaceParticles.DUODEC.get()).toList();
    }

    @Test
    void notesAppearWithinThreeBlocksAndNoHigherThanOneBlockOverTheFeet() {
        List<ParticleEngine.Spawn> notes = notes(DUODEC, ParticleStatus.ALL, p -> {});
        // Each of the two rolls 1 in 12 per tick: about 50 in 300 ticks.
        assertTrue(notes.size() > 20 && notes.size() < 100, "notes " + notes.size());
        assertTrue(notes.stream().anyMatch(s -> s.options() == SpaceParticles.DUOEWE.get()));
        assertTrue(notes.stream().anyMatch(s -> s.options() == SpaceParticles.DUODEC.get()));
        for (ParticleEngine.Spawn s : notes) {
            double dx = s.x() - 10, dy = s.y() - 71, dz = s.z() + 20;
            assertTrue(Math.sqrt(dx * dx + dy * dy + dz * dz) <= 3.0 + 1e-3, s.toString());
            assertTrue(dy <= 1e-9, s.toString());
        }
    }

    @Test
    void noNotesWhileSneakingOrInvisibleOnMinimalOrAroundAnotherPlayer() {
        assertEquals(List.of(), notes(DUODEC, ParticleStatus.ALL, p -> p.setShiftKeyDown(true)));
        assertEquals(List.of(), notes(DUODEC, ParticleStatus.ALL, p -> p.setInvisible(true)));
        assertEquals(List.of(), notes(DUODEC, ParticleStatus.MINIMAL, p -> {}));
        assertEquals(List.of(), notes(UUID.randomUUID(), ParticleStatus.ALL, p -> {}));
    }
}
