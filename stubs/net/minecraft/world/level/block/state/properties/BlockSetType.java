/* Stand-in for the game's block set type: the sounds and rules shared by a set of doors, gates and plates. */
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record BlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge, boolean canButtonBeActivatedByArrows,
        PressurePlateSensitivity pressurePlateSensitivity, SoundType soundType, SoundEvent doorClose, SoundEvent doorOpen,
        SoundEvent trapdoorClose, SoundEvent trapdoorOpen, SoundEvent pressurePlateClickOff, SoundEvent pressurePlateClickOn,
        SoundEvent buttonClickOff, SoundEvent buttonClickOn) {

    private static final Map<String, BlockSetType> TYPES = new LinkedHashMap<>();

    public static BlockSetType register(BlockSetType type) {
        TYPES.put(type.name(), type);
        return type;
    }

    public enum PressurePlateSensitivity {
        EVERYTHING, MOBS
    }
}
