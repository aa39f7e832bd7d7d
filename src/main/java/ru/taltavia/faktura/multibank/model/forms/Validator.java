/*
 * Validators are immutable rule objects. parse builds one from a server JSON object, isValid
 * applies it to a control's text, and the Parcelable part carries one between components as three
 * strings. value holds the rule's argument as text: the pattern for REGEXP and the decimal limit
 * for MAX_LENGTH.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** A rule on a form field's value: required, a pattern, or a longest length; with its message. */
public class Validator implements Parcelable {
	public enum ValidatorType {REQUIRED, REGEXP, MAX_LENGTH}

	public static final Validator REQUIRED_VALIDATOR = new Validator(ValidatorType.REQUIRED, null, null);

	private final ValidatorType type;
	private final String value;
	private final String message;

	public Validator(ValidatorType type, String value, String message) {
		this.type = type;
		this.value = value;
		this.message = message;
	}

	public static Validator maxLength(int length) {
		return new Validator(ValidatorType.MAX_LENGTH, String.valueOf(length), null);
	}

	public static Validator parse(JSONObject json) {
		ValidatorType type;
		try {
			// optString gives an empty string for a missing type, and valueOf is case-sensitive,
			// so a missing, empty or lower-case type yields null instead of a validator.
			type = ValidatorType.valueOf(json.optString("type"));
		} catch (IllegalArgumentException e) {
			return null;
		}
		return new Validator(type, json.isNull("value") ? null : json.optString("value"), json.isNull("message") ? null : json.optString("message"));
	}

	public ValidatorType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public String getMessage() {
		return message;
	}

	/** Whether the text passes this rule. */
	public boolean isValid(String text) {
		switch (type) {
			case REQUIRED:
				return text != null && !text.trim().isEmpty();
			case REGEXP:
				// Empty text passes, leaving emptiness to REQUIRED; matches needs the whole text
				// to match, so the pattern \d+ rejects 12a.
				return text == null || text.isEmpty() || text.matches(value);
			case MAX_LENGTH:
				// Counts UTF-16 chars: with maxLength(5), abcde passes and abcdef fails.
				return text == null || text.length() <= Integer.parseInt(value);
			default:
				return true;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type.name());
		dest.writeString(value);
		dest.writeString(message);
	}

	public static final Creator<Validator> CREATOR = new Creator<Validator>() {
		public Validator createFromParcel(Parcel in) {
			return new Validator(ValidatorType.valueOf(in.readString()), in.readString(), in.readString());
		}

		public Validator[] newArray(int size) {
			return new Validator[size];
		}
	};
}
