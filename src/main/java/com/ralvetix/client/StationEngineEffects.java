/*
 * The client effects of station engines, installed once from SpaceClient.init.
 */
package com.ralvetix.client;

public final class StationEngineEffects {

	private StationEngineEffects() {}

	/** Least behaviour: nothing in the tree says which effects these are, so nothing is installed. */
	public static void install() {
	}
}
