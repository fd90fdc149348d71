/*
 * Checks that the client invasion warning does nothing while the client has no local player. With
 * a player, it plays one alarm ping and shows the incoming-invasion line as a system message to
 * that player.
 */
package com.ralvetix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvetix.TestMod;
import com.ralvetix.dim.trait.CBT_Invasion;
import com.ralvetix.sound.ModSoundsSpace;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.Test;

class InvasionWarningTest {

    @Test
    void warningPlaysTheAlarmAndChatLineOnlyWithALocalPlayer() {
        LocalPlayer player = new LocalPlayer(TestMod.server().overworld(), "client");
        // The first run, with no player, must not throw. Only one sound and one message are
        // counted below, which shows that only the second run reached the player.
        Minecraft.getInstance().player = null;
        CBT_Invasion.CLIENT_WARNING.run();
        Minecraft.getInstance().player = player;
        CBT_Invasion.CLIENT_WARNING.run();
        // The player is cleared again so that later tests in the same JVM start without this one.
        Minecraft.getInstance().player = null;
        assertEquals(1, player.playedSounds.size());
        assertEquals(ModSoundsSpace.ALARM_PING.get(), player.playedSounds.get(0).sound());
        assertEquals(1, player.systemMessages().size());
        assertEquals("invasion.ralvetix.incoming", player.systemMessages().get(0).getString());
    }
}
