/*
 * A combobox filled at construction with 31 items whose id and name are both the day number, "1"
 * to "31"; nothing is chosen until setValue or a tap.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** The day of the month of a regular payment, 1 to 31. */
public class MonthDaysControl extends ComboboxControl {

	public MonthDaysControl(Context context) {
		this(context, null);
	}

	public MonthDaysControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		List<SelectItem> items = new ArrayList<>();
		for (int day = 1; day <= 31; day++)
			items.add(new SelectItem(String.valueOf(day), String.valueOf(day)));
		setItems(items);
	}
}
