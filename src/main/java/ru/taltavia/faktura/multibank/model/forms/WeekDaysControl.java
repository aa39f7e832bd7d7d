/*
 * Builds the day list once in the constructor and hands it to the inherited combobox through
 * setItems. Each item's key is its one-based position, so the first name's key is "1" and the last
 * name's key is "7".
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** The day of the week of a regular payment; the value is its number, 1 for Monday to 7 for Sunday. */
public class WeekDaysControl extends ComboboxControl {
	private static final String[] DAYS = {"Понедельник", "Вторник", "Среда", "Четверг", "Пятница", "Суббота", "Воскресенье"};

	public WeekDaysControl(Context context) {
		this(context, null);
	}

	public WeekDaysControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		List<SelectItem> items = new ArrayList<>();
		for (int i = 0; i < DAYS.length; i++)
			items.add(new SelectItem(String.valueOf(i + 1), DAYS[i]));
		setItems(items);
	}
}
