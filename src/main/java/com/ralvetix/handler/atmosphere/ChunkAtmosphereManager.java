/*
 * Holds the handler of the sealed volumes' air in the celestial worlds.
 */
package com.ralvetix.handler.atmosphere;

public final class ChunkAtmosphereManager {

	public static ChunkAtmosphereHandler proxy = new ChunkAtmosphereHandler();

	private ChunkAtmosphereManager() {}
}
