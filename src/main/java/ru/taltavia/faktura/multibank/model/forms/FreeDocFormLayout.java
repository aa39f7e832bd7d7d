/*
 * Adds nothing to FormLayout: both constructors only pass through, so it builds, collects and
 * checks forms exactly the same way.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.util.AttributeSet;

/** The form of a free-form document or payment (a FormLayout under the name those screens use). */
public class FreeDocFormLayout extends FormLayout {

	public FreeDocFormLayout(Context context) {
		super(context);
	}

	public FreeDocFormLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
