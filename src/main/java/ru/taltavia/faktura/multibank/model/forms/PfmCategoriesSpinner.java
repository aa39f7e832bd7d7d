/*
 * An AppCompatSpinner with no behaviour of its own; the constructors only pass through, so items
 * and selection come entirely from the adapter set on it.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** The choice of a spending category in the operations filter; the filter screen gives it its adapter. */
public class PfmCategoriesSpinner extends AppCompatSpinner {

	public PfmCategoriesSpinner(Context context) {
		super(context);
	}

	public PfmCategoriesSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
