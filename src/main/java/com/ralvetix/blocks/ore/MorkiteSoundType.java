/*
 * The sounds of morkite ore: stone sounds, except that stepping on it plays the registered
 * ralvetix step.morkite sound. The step sound is looked up when played, since the sound event is
 * registered after this type is built.
 */
package com.ralvetix.blocks.ore;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public final class MorkiteSoundType extends SoundType {

    public static final SoundType INSTANCE = new MorkiteSoundType();

    private MorkiteSoundType() {
        super(SoundType.STONE.volume, SoundType.STONE.pitch, SoundType.STONE.getBreakSound(), SoundType.STONE.getStepSound(),
                SoundType.STONE.getPlaceSound(), SoundType.STONE.getHitSound(), SoundType.STONE.getFallSound());
    }

    @Override
    public SoundEvent getStepSound() {
        return CelestialOresSpace.STEP_MORKITE.get();
    }
}
