/*
 * Sets the atmosphere layer going: installs SpaceEnvironment as the core's environment, the hooks
 * of SpaceEnvironmentHooks, the identifier's use on compressor tubes and the re-entry flames.
 */
package com.ralvetix.handler.atmosphere;

import com.selnera.api.entity.LivingHooks;
import com.selnera.api.environment.Environment;
import com.selnera.items.machine.FluidIdentifierItem;
import com.selnera.packet.PayloadHandlerThread;
import com.selnera.platform.NeoForgeNetwork;
import com.selnera.platform.NeoForgeServerEvents;
import com.ralvetix.handler.PneumoIdentifierSelection;
import com.ralvetix.handler.ReentryFlames;

public final class SpaceAtmosphere {

	private SpaceAtmosphere() {}

	public static void install() {
		Environment.install(new SpaceEnvironment());
		SpaceEnvironmentHooks.install();
		NeoForgeNetwork.clientbound.add(new NeoForgeNetwork.Registration<>(SpaceLivingSyncPayload.TYPE,
				SpaceLivingSyncPayload.STREAM_CODEC, SpaceLivingSyncPayload::handle, PayloadHandlerThread.MAIN));
		// the core's living tick asks the environment, which runs the space effects
		LivingHooks.onTick(Environment::tickLiving);
		LivingHooks.onTick(SpaceLivingProps::sync);
		LivingHooks.onBreathe(SpaceLivingProps::tankBreath);
		FluidIdentifierItem.ON_BLOCK.install("ralvetix", PneumoIdentifierSelection::handle);
		NeoForgeServerEvents.onServerTickPost(server -> server.getPlayerList().getPlayers().forEach(ReentryFlames::playerTick));
	}
}
