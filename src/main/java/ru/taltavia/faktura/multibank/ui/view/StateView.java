/*
 * Only a vertical LinearLayout under its own name. Its children come from the layout that uses it,
 * and the one-argument constructor ends in the attribute one.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A block of a document screen that shows the document's state; laid out by its layout. */
public class StateView extends LinearLayout {

	public StateView(Context context) {
		this(context, null);
	}

	public StateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
