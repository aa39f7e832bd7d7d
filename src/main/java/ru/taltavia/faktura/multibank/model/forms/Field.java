package ru.taltavia.faktura.multibank.model.forms;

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
	public enum Input {TEXTBOX, MEMO, CHECKBOX, COMBOBOX, MOBILEBOX, MONEY, ACCOUNTS, CARD, DATE, HTML}

	private String reqKey;
	private String name;
	private Input input = Input.TEXTBOX;
	private String defValue;
	private boolean readOnly;
	private String error;
	private List<Validator> validators = new ArrayList<>();

	public Field() {
	}

	public Field(String reqKey, String name, Input input) {
		this.reqKey = reqKey;
		this.name = name;
		this.input = input;
	}

	public static Field parse(JSONObject json) {
		if (json == null) return null;
		Field f = new Field(json.optString("reqKey", null), json.optString("name", null), Input.TEXTBOX);
		try {
			f.input = Input.valueOf(json.optString("input", "TEXTBOX"));
		} catch (IllegalArgumentException e) {
			f.input = Input.TEXTBOX;
		}
		f.defValue = json.isNull("defValue") ? null : json.optString("defValue", null);
		f.readOnly = json.optBoolean("readOnly");
		f.error = json.isNull("error") ? null : json.optString("error", null);
		JSONArray v = json.optJSONArray("validators");
		for (int i = 0; v != null && i < v.length(); i++) {
			Validator validator = Validator.parse(v.optJSONObject(i));
			if (validator != null) f.validators.add(validator);
		}
		return f;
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
		dest.writeString(reqKey);
		dest.writeString(name);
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
