/*
 * Checks that a celestial bedrock ore type mixes the colours of its four outputs, and that
 * CelestialBedrockOre hands out one cached type per body, along with its channel id and its acid
 * byproduct.
 */
package com.ralvetix.items.special;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralvetix.dim.SolarSystem;
import com.selnera.inventory.material.NTMMaterial;
import com.selnera.items.special.ItemBedrockOreNew.BedrockOreOutput;
import org.junit.jupiter.api.Test;

class CelestialBedrockOreTypeTest {
    @Test
    void coloursAverageEachChannel() {
        NTMMaterial red = new NTMMaterial("red");
        red.solidColorLight = 0xFF0000;
        // The asserted results fit a four-way per-channel average with integer division. For dark,
        // green is 0xFF/4 = 0x3F and blue is 0x08/4 = 0x02, so the three plain outputs add nothing
        // there.
        red.solidColorDark = 0x00FF08;
        BedrockOreOutput r = new BedrockOreOutput(red), plain = new BedrockOreOutput(new NTMMaterial("plain"));
        SolarSystem.Body body = SolarSystem.Body.values()[1];
        CelestialBedrockOreType type = new CelestialBedrockOreType(body, "iron", r, plain, plain, plain);
        assertEquals(0xFFBFBF, type.light());
        assertEquals(0x003F02, type.dark());
        assertEquals(body.name + "_iron", type.id());
    }

    @Test
    void eachBodyGetsOneKindFromItsVeins() {
        // The assertSame on the next line shows that repeated lookups for one body return the same
        // instance, not a rebuilt one.
        CelestialBedrockOreType kerbin = CelestialBedrockOre.get(SolarSystem.Body.KERBIN);
        assertSame(kerbin, CelestialBedrockOre.get(SolarSystem.Body.KERBIN));
        assertEquals("ralvetix:bedrock_ore/kerbin_iron", kerbin.channel().toString());
        assertEquals("gold", kerbin.byproductAcid.mat.name);
    }
}
