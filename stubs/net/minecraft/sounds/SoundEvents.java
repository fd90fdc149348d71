/* Stand-in for the game's sound events: the ones the project plays or names. */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Five of the game's sound events as bare ids, which, unlike the game's, are never registered.
 */
public final class SoundEvents {
    public static final SoundEvent METAL_PRESSURE_PLATE_CLICK_OFF = of("block.metal_pressure_plate.click_off");
    public static final SoundEvent METAL_PRESSURE_PLATE_CLICK_ON = of("block.metal_pressure_plate.click_on");
    public static final SoundEvent STONE_BUTTON_CLICK_OFF = of("block.stone_button.click_off");
    public static final SoundEvent STONE_BUTTON_CLICK_ON = of("block.stone_button.click_on");
    public static final SoundEvent ZOMBIE_BREAK_WOODEN_DOOR = of("entity.zombie.break_wooden_door");

    private SoundEvents() {}

    private static SoundEvent of(String name) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)); }
}
