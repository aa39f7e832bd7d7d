/*
 * Shows two labels side by side, each opening a DatePickerDialog; picks and setValue store from
 * and to, and show refreshes both labels. getValue joins the two dates with a dash only when both
 * are set, and setValue splits such text back.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The first and last date of a regular payment, each picked from a calendar. The value is
 * "dd.MM.yyyy-dd.MM.yyyy"; a last date before the first is not taken.
 */
public class PeriodControl extends ValidateControl {
	/**
	 * Static and shared by every instance; Locale.US keeps the digits ASCII in any locale.
	 */
	private static final SimpleDateFormat DAY = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
	private final TextView fromView;
	private final TextView toView;
	private Date from;
	private Date to;

	public PeriodControl(Context context) {
		this(context, null);
	}

	public PeriodControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		android.widget.LinearLayout row = new android.widget.LinearLayout(context);
		fromView = new TextView(context);
		toView = new TextView(context);
		row.addView(fromView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		row.addView(toView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		setValueView(row);
		fromView.setOnClickListener(v -> pick(true));
		toView.setOnClickListener(v -> pick(false));
		show();
	}

	private void pick(boolean first) {
		if (isReadOnly())
			return;
		Calendar c = Calendar.getInstance();
		Date current = first ? from : to;
		// The dialog opens on the date already chosen, otherwise on today.
		if (current != null)
			c.setTime(current);
		new DatePickerDialog(getContext(), (view, y, m, d) -> {
			Calendar picked = Calendar.getInstance();
			// Hours, minutes and seconds are set to zero, so only the day matters when formatting.
			picked.set(y, m, d, 0, 0, 0);
			// A first date is always taken and leaves the last date as it is; a last date is taken
			// only when there is no first date or it isn't before it.
			if (first)
				from = picked.getTime();
			else if (from == null || !picked.getTime().before(from))
				to = picked.getTime();
			show();
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	private void show() {
		fromView.setText(from == null ? "с …" : "с " + DAY.format(from));
		toView.setText(to == null ? "по …" : "по " + DAY.format(to));
	}

	@Override
	public String getValue() {
		return from == null || to == null ? null : DAY.format(from) + "-" + DAY.format(to);
	}

	@Override
	public void setValue(String value) {
		from = null;
		to = null;
		// Text without a dash leaves both dates null; the split is at the first dash, which
		// dd.MM.yyyy never contains.
		if (value != null && value.contains("-")) {
			try {
				from = DAY.parse(value.substring(0, value.indexOf('-')));
				to = DAY.parse(value.substring(value.indexOf('-') + 1));
			} catch (ParseException e) {
				// One bad date clears both, so text never leaves half a period behind.
				from = null;
				to = null;
			}
		}
		show();
	}
}
