/* Stand-in for the game's client-side player: a player whose played sounds are recorded. */
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public record PlayedSound(SoundEvent sound, float volume, float pitch) {}

    public final List<PlayedSound> playedSounds = new ArrayList<>();

    public LocalPlayer(Level level, String name) { super(level, name); }

    public void playSound(SoundEvent sound, float volume, float pitch) { playedSounds.add(new PlayedSound(sound, volume, pitch)); }
}
