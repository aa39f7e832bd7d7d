/*
 * Builds its own views in code: a row of previous, name, next and calendar buttons above a
 * total-sum text, with from and to holding the current bounds. The arrows and the calendar both
 * end by updating from, to and the name text, then notifyChanged hands all three to the single
 * listener. The arrow path goes through setMonth, which derives the last day from the first. The
 * calendar path goes through onDateSet with whatever the two date pickers returned.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chooses a period: the current month at first, the previous or next month with the arrows, any
 * two dates with the calendar. Each change is reported with the period's first and last day and
 * its name; a listener set later hears the current period at once.
 */
public class SelectPeriod extends LinearLayout {

	public interface OnDateChangedListener {
		void onDateChanged(Date from, Date to, String name);
	}

	/**
	 * Shared by all instances. "LLLL" with the Russian locale gives the month's stand-alone name,
	 * as a heading uses it, followed by the year.
	 */
	private static final SimpleDateFormat MONTH = new SimpleDateFormat("LLLL yyyy", new Locale("ru"));
	/**
	 * Day format used to name a period chosen with the calendar.
	 */
	private static final SimpleDateFormat DAY = new SimpleDateFormat("dd.MM.yyyy", new Locale("ru"));

	private final ImageButton previous;
	private final ImageButton next;
	private final ImageButton calendar;
	private final TextView name;
	private final TextView totalSum;
	/**
	 * from is never null after construction. For a month it is the first day and to is the last,
	 * both at the time of day the Calendar was created rather than midnight, and the same holds
	 * for picked dates.
	 */
	private Date from;
	private Date to;
	private OnDateChangedListener listener;

	public SelectPeriod(Context context) {
		this(context, null);
	}

	public SelectPeriod(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		previous = button(context, android.R.drawable.ic_media_previous);
		name = new TextView(context);
		name.setGravity(Gravity.CENTER);
		next = button(context, android.R.drawable.ic_media_next);
		calendar = button(context, android.R.drawable.ic_menu_my_calendar);
		row.addView(previous);
		// Zero width with weight 1 lets the name take all the space the buttons leave.
		row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		row.addView(next);
		row.addView(calendar);
		addView(row);
		totalSum = new TextView(context);
		addView(totalSum);
		previous.setOnClickListener(v -> shiftMonth(-1));
		next.setOnClickListener(v -> shiftMonth(1));
		calendar.setOnClickListener(v -> pickPeriod());
		// Starts on the first day of the current month. No listener exists yet, so nothing is
		// reported here; the first report comes from setOnDateChangedListener.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		setMonth(c);
	}

	private static ImageButton button(Context context, int image) {
		ImageButton b = new ImageButton(context);
		b.setImageResource(image);
		return b;
	}

	/**
	 * Reports the current period to the new listener at once, so it needn't ask for the initial
	 * state. Passing null just stops the reports.
	 */
	public void setOnDateChangedListener(OnDateChangedListener listener) {
		this.listener = listener;
		notifyChanged();
	}

	/** Sets the period from its name and its bounds in milliseconds. */
	public void onDateSet(String periodName, long fromMillis, long toMillis) {
		// The name is taken as given and never checked against the bounds. A later arrow tap
		// starts from from's month, so any custom span is dropped then.
		from = new Date(fromMillis);
		to = new Date(toMillis);
		name.setText(periodName);
		notifyChanged();
	}

	/**
	 * GONE rather than INVISIBLE, so the row closes the gap the button leaves.
	 */
	public void setCalendarVisibility(boolean visible, boolean animate) {
		calendar.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * Both arrows go together. With them hidden, only the calendar can change the period.
	 */
	public void setEnableChangeMonthButtons(boolean enabled) {
		previous.setVisibility(enabled ? VISIBLE : GONE);
		next.setVisibility(enabled ? VISIBLE : GONE);
	}

	public void hideTotalSum() {
		totalSum.setVisibility(GONE);
	}

	private void shiftMonth(int months) {
		Calendar c = Calendar.getInstance();
		c.setTime(from);
		// Resets to day 1 before adding months, so the shift is never clamped by a short month.
		// From the 31st, adding a month would land on the 30th or 28th; from the 1st, one step
		// always reaches the next month's 1st. Stepping forward from December rolls into January
		// of the next year.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, months);
		setMonth(c);
		notifyChanged();
	}

	private void setMonth(Calendar first) {
		from = first.getTime();
		Calendar last = (Calendar) first.clone();
		// getActualMaximum gives that month's length in that year, for example 29 for February of
		// a leap year and 28 otherwise, so to is that month's last day.
		last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
		to = last.getTime();
		name.setText(MONTH.format(from));
	}

	/**
	 * Uses two dialogs in sequence. The first picks the start, opening at from; only once it is
	 * set does the second open, at the chosen start, to pick the end. Cancelling either dialog
	 * leaves the period unchanged.
	 */
	private void pickPeriod() {
		Calendar c = Calendar.getInstance();
		c.setTime(from);
		new DatePickerDialog(getContext(), (v1, y1, m1, d1) -> {
			Calendar start = Calendar.getInstance();
			start.set(y1, m1, d1);
			new DatePickerDialog(getContext(), (v2, y2, m2, d2) -> {
				Calendar end = Calendar.getInstance();
				end.set(y2, m2, d2);
				// An end before the start is dropped with no report. Picking the same day passes,
				// because the end Calendar is created later and so is not before the start, which
				// gives a one-day period.
				if (end.before(start))
					return;
				// The name joins the two formatted days with an en dash. The bounds are the
				// calendars' milliseconds, time of day included.
				onDateSet(DAY.format(start.getTime()) + " – " + DAY.format(end.getTime()), start.getTimeInMillis(), end.getTimeInMillis());
			}, y1, m1, d1).show();
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * Reads the name back from the text view, so the listener always gets exactly what is
	 * displayed.
	 */
	private void notifyChanged() {
		if (listener != null)
			listener.onDateChanged(from, to, name.getText().toString());
	}
}
