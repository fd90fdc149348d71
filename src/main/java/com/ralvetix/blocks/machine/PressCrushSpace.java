/*
 * Picks the sound a press plays at pos. If the block above pos holds a plushie block entity, a
 * squeak replaces the given sound. For the HUNDUN type, the press block at pos is also destroyed
 * without drops and a strength-5 explosion goes off at its centre. In every case the chosen sound
 * is then played.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blockentity.BlockEntityPlushie;
import com.selnera.blocks.generic.BlockPlushie;
import com.selnera.explosion.vanillant.ExplosionVNT;
import com.selnera.explosion.vanillant.standard.EntityProcessorCrossSmooth;
import com.selnera.explosion.vanillant.standard.ExplosionEffectWeapon;
import com.selnera.explosion.vanillant.standard.PlayerProcessorStandard;
import com.ralvetix.sound.ModSoundsSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/** Press-specific sound and plushie explosion policy. */
public final class PressCrushSpace {

	public static void play(
		Level level,
		@Nullable Entity except,
		BlockPos pos,
		SoundEvent ordinary,
		SoundSource source,
		float volume,
		float pitch
	) {
		SoundEvent sound = ordinary;

		// The plushie is looked for one block above pos, not at pos itself.
		if (level.getBlockEntity(pos.above()) instanceof BlockEntityPlushie plushie) {
			sound = ModSoundsSpace.BLOCK_SQUEAKY_PAIN.get();
			if (plushie.type == BlockPlushie.PlushieType.HUNDUN) {
				level.destroyBlock(pos, false);
				// The explosion is centred on the middle of the block at pos, 0.5 in from its
				// corner coordinates.
				new ExplosionVNT(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 5.0F)
					.setEntityProcessor(new EntityProcessorCrossSmooth(1.0, 50.0F))
					.setPlayerProcessor(new PlayerProcessorStandard())
					.setSFX(new ExplosionEffectWeapon(10, 2.5F, 1.0F))
					.explode();
			}
		}

		// The sound still plays after a HUNDUN explosion. The except entity is passed through to
		// playSound as the one entity left out.
		level.playSound(except, pos, sound, source, volume, pitch);
	}

	private PressCrushSpace() {}
}
