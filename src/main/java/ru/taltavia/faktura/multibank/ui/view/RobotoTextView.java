/*
 * Switches the text view to the sans-serif family at construction while keeping the style the
 * attributes asked for.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in the Roboto face (the platform's sans-serif, which is Roboto). */
public class RobotoTextView extends AppCompatTextView {

	public RobotoTextView(Context context) {
		this(context, null);
	}

	public RobotoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface current = getTypeface();
		// The style comes from the typeface the XML attributes produced, so textStyle bold stays
		// bold. With no typeface at all it falls back to normal.
		setTypeface(Typeface.create("sans-serif", current == null ? Typeface.NORMAL : current.getStyle()));
	}
}
