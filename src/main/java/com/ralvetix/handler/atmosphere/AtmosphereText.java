/*
 * Number formatting for atmosphere readouts.
 */
package com.ralvetix.handler.atmosphere;

public final class AtmosphereText {

	private AtmosphereText() {}

	/** The value rounded half up to the given number of decimal places. */
	public static double roundDecimal(double value, int places) {
		double scale = Math.pow(10, places);
		return Math.round(value * scale) / scale;
	}
}
