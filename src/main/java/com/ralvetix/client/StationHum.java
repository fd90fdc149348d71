/*
 * The hum of an orbital station, advanced once per client tick from SpaceClient.clientTick.
 */
package com.ralvetix.client;

public final class StationHum {

	private StationHum() {}

	/** Least behaviour: nothing in the tree says what the hum does, so a tick does nothing. */
	public static void tick() {
	}
}
