/*
 * Overrides the check SwipeRefreshLayout makes before starting a pull. Instead of asking the
 * direct child, it searches the whole subtree for a ScrollView and asks whether that one can still
 * scroll up.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a page whose scrolling view lies deeper than its direct child: the pull
 * starts only when the first scroll view inside is at its top.
 */
public class SwipeRefreshExtendLayout extends SwipeRefreshLayout {

	public SwipeRefreshExtendLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshExtendLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canChildScrollUp() {
		View scroll = findScroll(this);
		// canScrollVertically(-1) is true while the view is below its top, and that blocks the
		// pull. With no ScrollView anywhere, the stock check of the direct child applies.
		return scroll != null ? scroll.canScrollVertically(-1) : super.canChildScrollUp();
	}

	/**
	 * Searches depth-first in child order, and the first ScrollView met wins. Only ScrollView and
	 * its subclasses match; a RecyclerView or NestedScrollView is not one, so the search walks
	 * through them into their children. The tree is walked again on every check.
	 */
	private static View findScroll(View v) {
		if (v instanceof ScrollView)
			return v;
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findScroll(g.getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
