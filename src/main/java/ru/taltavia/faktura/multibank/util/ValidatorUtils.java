/*
 * Builds validators for the app's form fields; here a regular-expression check of names with its
 * error text.
 */
package ru.taltavia.faktura.multibank.util;

import android.content.Context;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.Validator;

/** Validators the app's own forms add to their fields. */
public final class ValidatorUtils {
	private ValidatorUtils() {
	}

	/** Letters (Cyrillic or Latin), digits, spaces and plain punctuation. */
	public static Validator getNamePatternValidator(Context context) {
		// Ё and ё lie outside the А-Я range, hence listed; '*' lets an empty field pass;
		// "Ivanov-Petrov (2)" matches, "A&B" fails on '&'. Without a context the error text is
		// null.
		return new Validator(Validator.ValidatorType.REGEXP, "^[А-Яа-яЁёA-Za-z0-9 .,\\-()\"'№]*$",
				context == null ? null : context.getString(R.string.details_name_pattern_error));
	}
}
