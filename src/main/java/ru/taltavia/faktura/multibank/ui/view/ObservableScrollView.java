/*
 * Forwards every scroll of a vertical ScrollView to one optional listener, passing on only the
 * vertical offsets. The platform calls onScrollChanged after each scroll, and the override hands t
 * and oldt to the listener.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A scroll view that tells its listener each new vertical offset and the one before it. */
public class ObservableScrollView extends ScrollView {

	public interface ScrollViewListener {
		void onScrollChanged(int scroll, int oldScroll);
	}

	/**
	 * There is at most one listener: setting another replaces it, and null stops the reports.
	 */
	private ScrollViewListener scrollViewListener;

	public ObservableScrollView(Context context) {
		this(context, null);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener listener) {
		scrollViewListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The platform's own handling runs first. With no listener set, the offsets go nowhere.
		if (scrollViewListener != null)
			scrollViewListener.onScrollChanged(t, oldt);
	}
}
