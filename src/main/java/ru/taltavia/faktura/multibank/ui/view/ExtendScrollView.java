/*
 * Turns on fillViewport in every constructor path. A shorter child is stretched to the view's
 * height, while a taller one still scrolls.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The forms' scroll view: its content fills at least the visible height. */
public class ExtendScrollView extends ScrollView {

	public ExtendScrollView(Context context) {
		this(context, null);
	}

	public ExtendScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
	}

}
