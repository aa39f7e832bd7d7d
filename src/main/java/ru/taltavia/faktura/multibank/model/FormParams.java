/*
 * Parses a payment form's JSON once: the field and account arrays become lists at construction,
 * while the scalar values are read from the JSON on each call. parse is the entry point and
 * returns null when there is no JSON. Callers look fields up by request key. The form is parcelled
 * as its JSON text, so the receiving side rebuilds both lists from it.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.model.forms.Field;

/**
 * A payment form as the server sends it: its type or service, title, fields with their values,
 * the accounts to pay from, and the template it was filled from.
 */
public class FormParams implements Parcelable {
	private final JSONObject json;
	private final ArrayList<Field> fields = new ArrayList<>();
	private final ArrayList<Account> accounts = new ArrayList<>();

	/**
	 * Private, so that parse's null check comes first; json must not be null here.
	 */
	private FormParams(JSONObject json) {
		this.json = json;
		JSONArray f = json.optJSONArray("fields");
		// A missing array leaves the list empty, and entries keep the server's order.
		for (int i = 0; f != null && i < f.length(); i++)
			fields.add(Field.parse(f.optJSONObject(i)));
		JSONArray a = json.optJSONArray("accounts");
		for (int i = 0; a != null && i < a.length(); i++)
			accounts.add(new Account(a.optJSONObject(i)));
	}

	public static FormParams parse(JSONObject json) {
		return json == null ? null : new FormParams(json);
	}

	private String str(String name) {
		// Null for a missing key or JSON null. Other values come back as text; for example, the
		// number 5 comes back as "5".
		return json.isNull(name) ? null : json.optString(name, null);
	}

	public Order.Type getOrderFormType() {
		// Order.Type.get returns null for unknown or missing types.
		return Order.Type.get(str("orderFormType"));
	}

	public String getServiceId() {
		return str("serviceId");
	}

	public String getTitle() {
		return str("title");
	}

	public String getTemplateId() {
		return str("templateId");
	}

	public String getTemplateName() {
		return str("templateName");
	}

	public ArrayList<Field> getFields() {
		// Returns the list itself, so changes to it affect this form's later lookups.
		return fields;
	}

	/** The field sent under this request key, or null. */
	public Field getField(String reqKey) {
		// The first field with this key wins. reqKey must not be null, because equals is called on
		// it.
		for (Field f : fields)
			if (reqKey.equals(f.getReqKey())) return f;
		return null;
	}

	public ArrayList<Account> getAccounts() {
		return accounts;
	}

	/** Countries a cross-border transfer can go to (code and name), in the server's order. */
	public JSONArray getCountries() {
		// Null when the key is missing or does not hold an array.
		return json.optJSONArray("countries");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<FormParams> CREATOR = new Creator<FormParams>() {
		public FormParams createFromParcel(Parcel in) {
			try {
				// Calls the constructor directly, because the parsed object is never null.
				return new FormParams(new JSONObject(in.readString()));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public FormParams[] newArray(int size) {
			return new FormParams[size];
		}
	};
}
