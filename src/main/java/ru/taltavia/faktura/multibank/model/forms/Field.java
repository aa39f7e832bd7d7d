/*
 * Holds one form field's description, built either from the server's JSON by parse or by the local
 * factories, which take the title from a string resource and add REQUIRED_VALIDATOR when asked.
 * FormLayout reads it to build controls: input picks the kind of control, items and hint feed
 * choices and text fields, defValue the first value. It is Parcelable so a form can be saved and
 * restored.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;

import androidx.annotation.StringRes;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.util.FakturaApp;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One field of a payment form as the server describes it: its request key, title, kind of input,
 * value and rules. Java-style on purpose: callers use both field.name and field.getName().
 */
public class Field implements Parcelable {
	/**
	 * Names must match the server's input strings exactly; anything else parses as TEXTBOX.
	 */
	public enum Input {TEXTBOX, MEMO, CHECKBOX, COMBOBOX, MOBILEBOX, MONEY, ACCOUNTS, CARD, DATE, HTML}

	private String reqKey;
	private String name;
	private Input input = Input.TEXTBOX;
	private String defValue;
	private boolean readOnly;
	private String error;
	private List<Validator> validators = new ArrayList<>();
	/**
	 * Null for parsed fields; only newCombobox with a list sets it.
	 */
	private List<SelectItem> items;
	/**
	 * 0 means no hint; FormLayout skips the hint then.
	 */
	@StringRes
	private int hint;

	public Field() {
	}

	public Field(String reqKey, String name, Input input) {
		this.reqKey = reqKey;
		this.name = name;
		this.input = input;
	}

	public static Field parse(JSONObject json) {
		if (json == null) return null;
		// A missing reqKey or name gives null, and input starts as TEXTBOX before the real one is
		// read.
		Field f = new Field(json.optString("reqKey", null), json.optString("name", null), Input.TEXTBOX);
		try {
			// valueOf is case-sensitive: "combobox" or an unknown name throws and falls back to
			// TEXTBOX.
			f.input = Input.valueOf(json.optString("input", "TEXTBOX"));
		} catch (IllegalArgumentException e) {
			f.input = Input.TEXTBOX;
		}
		// isNull is checked first so a JSON null always ends as Java null, whatever optString
		// would make of it.
		f.defValue = json.isNull("defValue") ? null : json.optString("defValue", null);
		// A missing readOnly reads as false.
		f.readOnly = json.optBoolean("readOnly");
		f.error = json.isNull("error") ? null : json.optString("error", null);
		JSONArray v = json.optJSONArray("validators");
		// A missing array adds nothing; entries Validator.parse returns null for are skipped, so
		// validators keeps the server's order minus those.
		for (int i = 0; v != null && i < v.length(); i++) {
			Validator validator = Validator.parse(v.optJSONObject(i));
			if (validator != null) f.validators.add(validator);
		}
		return f;
	}

	private static Field local(String reqKey, @StringRes int name, Input input, boolean required) {
		// The title is resolved once, here, through the application context, and stored as plain
		// text.
		Field f = new Field(reqKey, FakturaApp.getContext().getString(name), input);
		// Every required local field shares the same REQUIRED_VALIDATOR object.
		if (required)
			f.validators.add(Validator.REQUIRED_VALIDATOR);
		return f;
	}

	/** A phone number of the app's own form. */
	public static Field newPhone(String reqKey, @StringRes int name, boolean required) {
		return local(reqKey, name, Input.MOBILEBOX, required);
	}

	/** A choice of the app's own form, under its title. */
	public static Field newCombobox(@StringRes int name, boolean required) {
		return local(null, name, Input.COMBOBOX, required);
	}

	public static Field newCombobox(String reqKey, @StringRes int name, List<SelectItem> items, boolean required, String defValue) {
		Field f = local(reqKey, name, Input.COMBOBOX, required);
		f.items = items;
		f.defValue = defValue;
		return f;
	}

	/** A choice of the client's accounts of this kind, with this one chosen (if given). */
	public static Field newCombobox(String reqKey, @StringRes int name, AccountComboboxType type, String defValue, boolean required) {
		// Items stay null, so FormLayout.addAccountsControl fills the choice from the host's
		// loaded accounts.
		Field f = local(reqKey, name, Input.ACCOUNTS, required);
		f.defValue = defValue;
		return f;
	}

	public static Field newTextbox(String reqKey, @StringRes int name, String defValue, boolean required) {
		Field f = local(reqKey, name, Input.TEXTBOX, required);
		f.defValue = defValue;
		return f;
	}

	/** A text field with a hint; a memo takes several lines. */
	public static Field newTextbox(String reqKey, @StringRes int name, @StringRes int hint, String defValue, boolean readOnly,
								   boolean memo, boolean required) {
		Field f = local(reqKey, name, memo ? Input.MEMO : Input.TEXTBOX, required);
		f.hint = hint;
		f.defValue = defValue;
		f.readOnly = readOnly;
		return f;
	}

	/** An account number: 20 digits, or with account20only unset any 20 to 25 digits. */
	public static Field newAccountTextboxField(Context context, String reqKey, @StringRes int name, String value,
											   boolean account20only, boolean required, boolean readOnly) {
		Field f = local(reqKey, name, Input.TEXTBOX, required);
		// Example: twenty digits pass both patterns, twenty-two pass only when account20only is
		// false, and any space or letter fails. A null context leaves the message null.
		f.validators.add(new Validator(Validator.ValidatorType.REGEXP, account20only ? "^\\d{20}$" : "^\\d{20,25}$",
				context == null ? null : context.getString(R.string.details_account_number_error)));
		f.defValue = value;
		f.readOnly = readOnly;
		return f;
	}

	/** The items of a choice the app fills itself (null for the server's fields). */
	public List<SelectItem> getItems() {
		return items;
	}

	@StringRes
	public int getHint() {
		return hint;
	}

	public String getReqKey() {
		return reqKey;
	}

	public String getName() {
		return name;
	}

	public Input getInput() {
		return input;
	}

	public Field setInput(Input input) {
		this.input = input;
		return this;
	}

	public String getDefValue() {
		return defValue;
	}

	public Field setDefValue(String defValue) {
		this.defValue = defValue;
		return this;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/** The server's complaint about the value sent, or null. */
	public String getError() {
		return error;
	}

	public List<Validator> getValidators() {
		return validators;
	}

	public Field addValidator(Validator validator) {
		validators.add(validator);
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only these seven values are written, and Field(Parcel) must read them in this same
		// order; items and hint come back as null and 0.
		dest.writeString(reqKey);
		dest.writeString(name);
		// Stored by name so the constructor can restore it with valueOf.
		dest.writeString(input.name());
		dest.writeString(defValue);
		dest.writeInt(readOnly ? 1 : 0);
		dest.writeString(error);
		dest.writeTypedList(validators);
	}

	protected Field(Parcel in) {
		reqKey = in.readString();
		name = in.readString();
		input = Input.valueOf(in.readString());
		defValue = in.readString();
		readOnly = in.readInt() == 1;
		error = in.readString();
		// Reads into the list created at declaration, so validators is never null after restoring.
		in.readTypedList(validators, Validator.CREATOR);
	}

	public static final Creator<Field> CREATOR = new Creator<Field>() {
		public Field createFromParcel(Parcel in) {
			return new Field(in);
		}

		public Field[] newArray(int size) {
			return new Field[size];
		}
	};
}
