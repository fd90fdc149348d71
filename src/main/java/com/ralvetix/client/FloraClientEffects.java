/*
 * The client effects of the planets' flora, installed once from SpaceClient.init.
 */
package com.ralvetix.client;

public final class FloraClientEffects {

	private FloraClientEffects() {}

	/** Least behaviour: nothing in the tree says which effects these are, so nothing is installed. */
	public static void install() {
	}
}
