/*
 * Builds a display name for the device from the platform's Build.MANUFACTURER and Build.MODEL,
 * treating a null value as empty.
 */
package ru.taltavia.faktura.piechart.utils;

import android.os.Build;

public final class Utils {
	private Utils() {
	}

	/** The device's maker and model ("Google Pixel 5"); the model alone when it names the maker. */
	public static String getDeviceName() {
		String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
		String model = Build.MODEL == null ? "" : Build.MODEL;
		// Case-insensitive prefix test: maker "acme" with model "ACME X1" returns "ACME X1"; with
		// model "X1" it falls through to "Acme X1".
		if (model.toLowerCase().startsWith(maker.toLowerCase()))
			return model;
		return maker.isEmpty() ? model : Character.toUpperCase(maker.charAt(0)) + maker.substring(1) + " " + model;
	}
}
