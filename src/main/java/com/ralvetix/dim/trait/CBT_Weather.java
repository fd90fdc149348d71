/*
 * A body's weather cycle. Spells of rain and clear sky, and of thunder, each last a random time;
 * the rain and thunder strengths follow them by 0.01 a step, so weather fades in and out over 100
 * steps. Sleeping through the night forces a dry, calm spell.
 */
package com.ralvetix.dim.trait;

import com.ralvetix.dim.CelestialBody;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;

import org.jspecify.annotations.Nullable;

public class CBT_Weather extends CelestialBodyTrait {

    private static final Random RANDOM = new Random();
    /** How far the strengths move toward their target each step. */
    private static final float FADE = 0.01F;

    /** From 0 (dry) to 1 (full rain), and from 0 to 1 of thunder. */
    public float rainStrength;
    public float thunderStrength;

    private boolean raining;
    private boolean thundering;
    /** Steps left in the current rain (or dry) spell and thunder (or calm) spell; a new trait starts dry and calm. */
    private int rainTime = dryTime();
    private int thunderTime = dryTime();

    /** The body's weather trait, added to the body first when it has none. */
    public static @Nullable CBT_Weather ensureTrait(CelestialBody body) {
        CBT_Weather weather = body.getTrait(CBT_Weather.class);
        if (weather == null) {
            weather = new CBT_Weather();
            HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> traits = body.getTraits();
            traits.put(CBT_Weather.class, weather);
            body.setTraits(traits);
        }
        return weather;
    }

    /** Weather shared by all bodies. Least behaviour: every body's weather is its own trait, so there is nothing shared to advance. */
    public static void updateGlobalWeather(MinecraftServer server) {
    }

    /** Stops rain and thunder at once and starts a dry, calm spell of duration steps. */
    public void forceClear(RandomSource rand, int duration) {
        raining = false;
        thundering = false;
        rainTime = duration;
        thunderTime = duration;
        rainStrength = 0;
        thunderStrength = 0;
    }

    @Override
    public void update(boolean isRemote, CelestialBody body) {
        if (isRemote) return;
        // When a spell ends the other kind begins: rain lasts 12000 to 23999 steps, thunder 3600
        // to 15599, and dry or calm spells 12000 to 179999.
        if (--rainTime <= 0) {
            raining = !raining;
            rainTime = raining ? RANDOM.nextInt(12000) + 12000 : dryTime();
        }
        if (--thunderTime <= 0) {
            thundering = !thundering;
            thunderTime = thundering ? RANDOM.nextInt(12000) + 3600 : dryTime();
        }
        rainStrength = approach(rainStrength, raining ? 1 : 0);
        // Thunder needs rain to be heard.
        thunderStrength = approach(thunderStrength, raining && thundering ? 1 : 0);
    }

    private static int dryTime() {
        return RANDOM.nextInt(168000) + 12000;
    }

    private static float approach(float value, float target) {
        return value < target ? Math.min(target, value + FADE) : Math.max(target, value - FADE);
    }

    @Override
    public void writeToBytes(ByteBuf buf) {
        buf.writeFloat(rainStrength);
        buf.writeFloat(thunderStrength);
        buf.writeBoolean(raining);
        buf.writeBoolean(thundering);
        buf.writeInt(rainTime);
        buf.writeInt(thunderTime);
    }

    @Override
    public void readFromBytes(ByteBuf buf) {
        rainStrength = buf.readFloat();
        thunderStrength = buf.readFloat();
        raining = buf.readBoolean();
        thundering = buf.readBoolean();
        rainTime = buf.readInt();
        thunderTime = buf.readInt();
    }
}
