/*
 * Inherits its visibility rule from HideEmptyTextView and adds only the status_error_color text
 * color. The color is set once at construction, so a later setTextColor call replaces it.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import ru.taltavia.faktura.multibank.R;

/** An error line: red text, gone while there is no error to show. */
public class ErrorTextView extends HideEmptyTextView {

	public ErrorTextView(Context context) {
		this(context, null);
	}

	public ErrorTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(ContextCompat.getColor(context, R.color.status_error_color));
	}
}
