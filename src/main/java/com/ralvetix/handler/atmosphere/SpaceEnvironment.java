/*
 * Answers the core environment interface from the celestial-body model. Each method reads one of
 * three sources: the level's body traits (atmosphere, water), the sealed atmosphere blobs held by
 * ChunkAtmosphereManager.proxy, or the sky light at a position. It turns what it reads into a
 * yes/no, a number or a TriState. Several answers test orbit first, and in orbit the body's traits
 * are ignored. Some calls also change state: breathing and compressing drain blob gas, fertilizing
 * trades body gases, and chemical impact rewrites blocks.
 */
package com.ralvetix.handler.atmosphere;

import com.selnera.api.environment.EnvironmentProvider;
import com.selnera.inventory.fluid.NTMFluidProperties;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.saveddata.TomSaveData;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.BodyReach;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.Target;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.dim.trait.CBT_Water;
import com.ralvetix.entity.effect.TorexVacuum;
import com.ralvetix.handler.EntityEffectHandlerSpace;
import com.ralvetix.inventory.fluid.FluidsSpace;
import com.ralvetix.inventory.fluid.trait.FT_Terraformer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.util.TriState;

import org.jspecify.annotations.Nullable;

/**
 * Answers core's environment questions from space's worlds.
 */
final class SpaceEnvironment implements EnvironmentProvider {

	// breathable-air test: open sky first, then sealed blobs
	@Override
	public boolean breatheAir(ServerLevel world, BlockPos pos, int range) {
		// The open atmosphere must hold at least 0.19 of this air or 0.09 of oxygen, and the blobs
		// below use the same two thresholds.
		Fluid earthair = NTMFluids.byName("EARTHAIR");
        // In orbit the body's atmosphere is skipped, so only sealed blobs can supply air there.
        CBT_Atmosphere trait = CelestialBody.inOrbit(world) ? null : CelestialBody.getTrait(world, CBT_Atmosphere.class);
		if(trait != null && (trait.hasFluid(earthair, 0.19) || trait.hasFluid(NTMFluids.OXYGEN, 0.09)))
			return true;
		// Breathing from open sky consumes nothing. Only the first qualifying blob is drained, by
		// range, and later blobs are never checked.
		for(AtmosphereBlob blob : ChunkAtmosphereManager.proxy.getBlobs(world, pos)) {
			if(blob.hasFluid(earthair, 0.19) || blob.hasFluid(NTMFluids.OXYGEN, 0.09)) {
				blob.consume(range);
				return true;
			}
		}
		return false;
	}

	// seal check
	@Override
	public TriState canBreathe(LivingEntity entity) {
		// Only TRUE or FALSE is returned, never DEFAULT.
		return ChunkAtmosphereManager.proxy.canBreathe(entity)
				? TriState.TRUE : TriState.FALSE;
	}

	// per-living tick: the space physics layer
	@Override
	public void tickLiving(LivingEntity entity) {
		EntityEffectHandlerSpace.onUpdate(entity);
	}

	// a block changed: the blob sealing layer's turn
	@Override
	public void blockChanged(ServerLevel world, BlockPos pos, BlockState oldState, BlockState newState) {
		ChunkAtmosphereManager.proxy.blockChanged(world, pos, oldState, newState);
	}

	// vacuum test: the torex vacuum state of the dimension
	@Override
	public boolean vacuum(Level world) {
		// Decided by the dimension key alone, not by position.
		return TorexVacuum.airless(world.dimension());
	}

	// evaporation: impact fire at a spot under open sky, or vacuum
	// unless the caller is vacuum-proof
	@Override
	public boolean evaporates(ServerLevel world, BlockPos pos, boolean isLiquid) {
		TomSaveData effect = TomSaveData.published(world);
		// Fire above 1e-5 at a spot whose sky light exceeds 7 evaporates anything, liquid or not.
		// Otherwise only non-liquids evaporate, and only in a vacuum dimension.
		if(effect != null && effect.fire > 1e-5 && world.getBrightness(LightLayer.SKY, pos) > 7)
			return true;
		return !isLiquid && vacuum(world);
	}

	// air present: the local atmosphere has more than minimal pressure
	@Override
	public boolean hasAir(ServerLevel world, BlockPos pos) {
		CBT_Atmosphere trait = ChunkAtmosphereManager.proxy.getAtmosphere(world, pos);
		// A missing atmosphere counts as no air, and pressure must exceed 0.01.
		return trait != null && trait.getPressure() > 0.01;
	}

	// compressor intake: draws from the open atmosphere, or from a sealed
	// blob with enough pressure that is not plain air; false when no gas
	@Override
	public boolean compressAir(ServerLevel world, BlockPos pos, int amount) {
		CBT_Atmosphere trait = ChunkAtmosphereManager.proxy.getAtmosphere(world, pos);
		// The pressure check runs before the amount check, so a non-positive amount still returns
		// false where there is no air.
		if(trait == null || trait.getPressure() <= 0.01)
			return false;
		boolean sealed = ChunkAtmosphereManager.proxy.hasAtmosphere(world, pos);
		int mb = amount;
		if(mb <= 0)
			return true;
		// The amount is divided by 100 with a floor of 1, so 250 gives 2 and 50 gives 1.
		mb = Math.max(1, mb / 100);
		if(!sealed) {
			// At an unsealed position the atmosphere's main fluid is drawn through the gas
			// exchange, and this always succeeds.
			GasExchange.capture(world, trait.getMainFluid(), mb);
			return true;
		}
		for(AtmosphereBlob blob : ChunkAtmosphereManager.proxy.getBlobs(world, pos)) {
			// At a sealed position the first blob that is not plain air and holds pressure 0.1
			// pays the scaled amount. If no blob qualifies, the intake fails.
			if(!blob.hasFluid(NTMFluids.AIR) && blob.hasPressure(0.1)) {
				blob.consume(mb);
				return true;
			}
		}
		return false;
	}

	// gas release through the gas exchange
	@Override
	public void releaseGas(ServerLevel world, Fluid fluid, double mB) {
		GasExchange.release(world, fluid, mB);
	}

	// groundwater fluid: the body's water trait, orbit has none
	@Override
	public @Nullable Fluid groundwater(ServerLevel world) {
		// Orbit has no water table, and a body without a water trait also yields null.
		if(CelestialBody.inOrbit(world))
			return null;
        CBT_Water trait = CelestialBody.getTrait(world, CBT_Water.class);
		return trait == null ? null : trait.fluid;
	}

	// sun heat: scaled by the local sun power
	@Override
	public int sunHeat(ServerLevel world, BlockPos pos, int heat) {
		// Heat is multiplied by the sun power at this column and then truncated, so 100 heat at
		// power 0.5 gives 50.
		return (int) (heat * WorldProviderCelestial.getSunPower(world, pos.getX(), pos.getZ()));
	}

	// sky radiation: under open sky the body's sun power minus the
	// atmosphere's shielding, never below the given radiation
	@Override
	public double skyRadiation(ServerLevel world, BlockPos pos, double bankRadiation) {
		// A level that is neither celestial nor in orbit keeps the given radiation unchanged.
		if(WorldProviderCelestial.of(world) == null && !CelestialBody.inOrbit(world))
			return bankRadiation;
		// Sky radiation applies only where sky light minus sky darkening is at least 14.
		if(world.getBrightness(LightLayer.SKY, pos) - world.getSkyDarken() < 14)
			return bankRadiation;
		Target target = CelestialBody.getTarget(world, pos.getX(), pos.getZ());
		// The orbit test here comes from the target at this column, not from the level.
		CBT_Atmosphere trait = target.inOrbit() ? null : CelestialBody.getTrait(world, CBT_Atmosphere.class);
		float radiation = target.body().getSunPower();
		if(trait != null)
			radiation -= (float) trait.getPressure() * 4;
		radiation *= SpaceData.CELESTIAL_RAD_MULTIPLIER.get().floatValue();
		return radiation > bankRadiation ? radiation : bankRadiation;
	}

	// local gravity of the celestial body
	@Override
	public float gravity(LivingEntity entity) {
		return CelestialBody.getGravity(entity);
	}

	// orbital: whether the level is in orbit
	@Override
	public boolean orbital(Level world) {
		return CelestialBody.inOrbit(world);
	}

	// fertilizing: with a suitable atmosphere grass spreads, and carbon
	// dioxide or Duna air is converted into Earth air
	@Override
	public boolean fertilize(ServerLevel world, BlockPos pos) {
        CBT_Atmosphere trait = CelestialBody.getTrait(world, CBT_Atmosphere.class);
		Fluid earthair = FluidsSpace.earthair();
		Fluid dunaair = FluidsSpace.dunaair();
		// Any one of these four gases is enough for grass to grow. The gas trade below is a
		// separate step.
		if(trait != null && (trait.hasFluid(earthair) || trait.hasFluid(dunaair)
				|| trait.hasFluid(NTMFluids.CARBONDIOXIDE) || trait.hasFluid(NTMFluids.OXYGEN))) {
			ChunkAtmosphereManager.proxy.addGrowth(world, Blocks.GRASS_BLOCK, pos.getX(), pos.getY(), pos.getZ(), 4, 6);
			int amount = 2400;
			// Carbon dioxide is tried first, and the second air is consumed only if that fails.
			// Whichever one is consumed, 2400 of Earth air is emitted in return.
			if(CelestialBody.consumeGas(world, NTMFluids.CARBONDIOXIDE, amount)
					|| CelestialBody.consumeGas(world, dunaair, amount)) {
				CelestialBody.emitGas(world, earthair, amount);
			}
			world.levelEvent(1505, pos.above(), 0);
			// Returns true once the atmosphere qualifies, whether or not any gas was converted.
			return true;
		}
		return false;
	}

	// chemical contact: a terraformer fluid turns its target block into dirt
	@Override
	public void chemicalImpact(ServerLevel world, BlockPos pos, Fluid fluid) {
        FT_Terraformer trait = NTMFluidProperties.getTrait(fluid, FT_Terraformer.class);
		if(trait == null)
			return;
		// The block is read before it is replaced, so the growth call receives the original block
		// as its source.
		Block block = world.getBlockState(pos).getBlock();
		if(block != trait.getTargetBlock())
			return;
		world.setBlockAndUpdate(pos, Blocks.DIRT.defaultBlockState());
		ChunkAtmosphereManager.proxy.addGrowth(world, block, Blocks.DIRT, pos.getX(), pos.getY(), pos.getZ(), 4, 6);
	}

	// eclipse: only possible around midday, then the provider decides
	@Override
	public TriState eclipse(Level world) {
        WorldProviderCelestial provider = WorldProviderCelestial.of(world);
		// A non-celestial level gets DEFAULT rather than a verdict.
		if(provider == null)
			return TriState.DEFAULT;
		float angle = provider.getCelestialAngle(world, 0.0F);
		// Angles strictly between 0.15 and 0.85 never eclipse. Outside that range, for example at
		// 0.1 or 0.9, the provider decides.
		if(angle > 0.15F && angle < 0.85F)
			return TriState.FALSE;
		return provider.isEclipse(world) ? TriState.TRUE : TriState.FALSE;
	}

	// particle collisions: atmospheric pressure of the body, none in orbit
	@Override
	public double particlePressure(Level world) {
		// Orbit and bodies without an atmosphere both report zero pressure.
		if(CelestialBody.inOrbit(world))
			return 0.0;
		CBT_Atmosphere p = CelestialBody.getTrait(world, CBT_Atmosphere.class);
		return p != null ? p.getPressure() : 0.0;
	}

	// meteor strikes depending on the body
	@Override
	public boolean meteorStrikes(ServerLevel world) {
		// Meteor strikes and delivery refusal are decided by the dimension key alone.
		return BodyReach.meteorsStrike(world.dimension());
	}

	// bobmazon delivery refusal depending on the body
	@Override
	public @Nullable Component deliveryRefusal(ServerLevel world) {
		return BodyReach.bobmazonRefusal(world.dimension());
	}
}
