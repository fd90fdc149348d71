/*
 * The press's block entity: one input slot. Each server tick with something in it, one item is
 * pressed (used up) and the press sound goes out through SOUND, which an addon may replace (the
 * space addon's squeaks, or blows the press up, when a plushie sits on top).
 */
package com.selnera.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.blocks.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class BlockEntityMachinePress extends BlockEntityMachineBase {

    /** How a press stroke sounds at the press's position; by default the plain sound. */
    public static PressSound SOUND = (level, except, pos, sound, source, volume, pitch) -> level.playSound(except, pos, sound, source, volume, pitch);

    @FunctionalInterface
    public interface PressSound {
        void play(Level level, @Nullable Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    }

    public BlockEntityMachinePress(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PRESS.get(), pos, state, 1);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.press");
    }

    @Override
    public void tickServer() {
        if (inventory.get(0).isEmpty()) return;
        // Least behaviour: a press stroke uses up one item; nothing says what it yields.
        inventory.get(0).shrink(1);
        SOUND.play(level, null, worldPosition, SoundEvents.METAL_PRESSURE_PLATE_CLICK_ON, SoundSource.BLOCKS, 1.5F, 1.0F);
    }
}
