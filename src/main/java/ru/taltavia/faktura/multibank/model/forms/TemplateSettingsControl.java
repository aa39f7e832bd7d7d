/*
 * A LinearLayout whose only addition is vertical orientation, set on construction, so rows added
 * in code or XML stack top to bottom.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The block of a template's settings on the template form; its rows are added by that screen. */
public class TemplateSettingsControl extends LinearLayout {

	public TemplateSettingsControl(Context context) {
		this(context, null);
	}

	public TemplateSettingsControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
