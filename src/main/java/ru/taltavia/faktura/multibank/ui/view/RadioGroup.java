/*
 * Subclasses the platform radio group without changing it, so layouts can name this class. Both
 * constructors pass straight through.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's radio group (the platform one under the app's own name, as the layouts use it). */
public class RadioGroup extends android.widget.RadioGroup {

	public RadioGroup(Context context) {
		super(context);
	}

	public RadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
