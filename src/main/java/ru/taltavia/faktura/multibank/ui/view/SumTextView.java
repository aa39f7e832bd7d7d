/*
 * Turns a number and an optional Currency into text. NumberUtils formats the number, withCurrency
 * appends the sign from formatCode, and only setSum, including via setSumOnWhiteBackground,
 * records the value getAmount returns.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.Currency;
import ru.taltavia.faktura.multibank.util.NumberUtils;

/**
 * Shows a sum with its currency: "1 234,56 ₽". No currency shows the bare number (bonus points);
 * no sum shows nothing.
 */
public class SumTextView extends AppCompatTextView {

	public SumTextView(Context context) {
		this(context, null);
	}

	public SumTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The currency's sign for a code ("RUB" → "₽"), after a space when withSpace; "" for none. */
	public static String formatCode(String code, boolean withSpace) {
		// A null or empty code gives an empty string with no space, so callers can append the
		// result unconditionally.
		if (code == null || code.isEmpty())
			return "";
		String symbol = new Currency(code).getCurrencySymbol();
		return withSpace ? " " + symbol : symbol;
	}

	private static String withCurrency(String number, Currency currency) {
		// An empty formatted number gets no sign, so the view shows nothing rather than a lone
		// currency sign.
		if (number.isEmpty() || currency == null)
			return number;
		return number + formatCode(currency.getCode(), true);
	}

	/**
	 * Written only by setSum; setSumWithCoin leaves it as it was.
	 */
	private Double amount;

	/** The sum last shown; null when none was. */
	public Double getAmount() {
		return amount;
	}

	/** Kopecks are shown only when there are some. */
	public void setSum(Number sum, Currency currency) {
		// Stored as a double whatever Number type arrives, and null stays null.
		amount = sum == null ? null : sum.doubleValue();
		setText(withCurrency(NumberUtils.formatSum(sum), currency));
	}

	/** Always with kopecks; signed puts a "+" before a positive sum. */
	public void setSumWithCoin(Number sum, Currency currency, boolean signed) {
		String number = NumberUtils.formatSumWithCoin(sum);
		// Only a strictly positive sum gets the "+". For example, 150 with signed shows "+" before
		// the formatted number, while zero and negative sums are left exactly as the formatter
		// wrote them.
		if (signed && sum != null && sum.doubleValue() > 0)
			number = "+" + number;
		setText(withCurrency(number, currency));
	}

	/** The sum in the dark text colour, for a white card. */
	public void setSumOnWhiteBackground(Number sum, Currency currency) {
		// The colour is set before the text and stays on the view for every later call, not just
		// this one.
		setTextColor(ContextCompat.getColor(getContext(), R.color.text_3D4047));
		setSum(sum, currency);
	}
}
