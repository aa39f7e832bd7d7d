/*
 * Animates one view's alpha to 0 or 1 over DURATION, 200 ms, each time the caller reports a scroll
 * direction.
 */
package ru.taltavia.faktura.multibank.ui.inner;

import android.view.View;

/** Fades a view (the toolbar) out while the content scrolls down and back in when it scrolls up. */
public class FadeScrollBehavior {
	private static final long DURATION = 200L;
	private View thresholdView;

	public void setThresholdView(View thresholdView) {
		this.thresholdView = thresholdView;
	}

	public void onScrollChanged(boolean scrollDown) {
		// Calls made before setThresholdView do nothing.
		if (thresholdView != null)
			thresholdView.animate().alpha(scrollDown ? 0f : 1f).setDuration(DURATION).start();
	}
}
