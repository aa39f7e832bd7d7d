/*
 * Converts a few dp sizes to pixels once, at class load, using the system display density.
 */
package ru.taltavia.faktura.multibank.util;

import android.content.res.Resources;

/** The app's common sizes, in pixels of this screen. */
public final class Metrics {
	private Metrics() {
	}

	private static int dp(int dp) {
		// 16dp at density 2.75 gives 44px.
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/** The margin from the screen's edge (16dp). */
	public static final int EDGE_MARGIN = dp(16);
	/** The size of a floating action button (56dp). */
	public static final int FAB_SIZE = dp(56);
}
