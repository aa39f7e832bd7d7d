/*
 * Base of all the client's products. It reads every field from its JSON on demand through the str,
 * dbl and bool helpers, which give null or a default for absent keys. Subclasses build on the
 * protected JSON and supply the icon. Identity rests on the runtime class and the numeric id.
 * Parcelling writes the JSON text, and read turns it back into an object for a subclass's creator.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A client's product as the server describes it (a card, account, deposit or loan). It keeps the
 * server's JSON, which is also what it is parcelled as.
 */
public abstract class Product implements Parcelable {
	protected final JSONObject json;

	protected Product() {
		this(new JSONObject());
	}

	protected Product(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	protected String str(String name) {
		// isNull is true both for a missing key and for a JSON null, so neither turns into the
		// text "null".
		return json.isNull(name) ? null : json.optString(name, null);
	}

	protected Double dbl(String name) {
		// Null rather than 0 or NaN when the key is absent or null, so a caller can tell no
		// balance from a zero balance.
		return json.isNull(name) || !json.has(name) ? null : json.optDouble(name);
	}

	protected boolean bool(String name, boolean def) {
		return json.optBoolean(name, def);
	}

	public long getId() {
		return json.optLong("id");
	}

	/** The id the app's other requests and settings name this product by. */
	public String getProductId() {
		// A productId from the server wins, even a JSON null, which gives null. Otherwise the
		// numeric id is used as text, e.g. id 42 gives "42".
		return json.has("productId") ? str("productId") : String.valueOf(getId());
	}

	public String getName() {
		return str("name");
	}

	public String getProductName() {
		return getName();
	}

	/** The name the bank took for the product. */
	public void setName(String name) {
		try {
			json.put("name", name);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The balance (a loan's debt) in the i-th currency; single-currency products have one. */
	public Double getListSum(int i) {
		return i == 0 ? dbl("balance") : null;
	}

	public Currency getCurrency(int i) {
		String code = str("currency");
		return i == 0 && code != null ? new Currency(code) : null;
	}

	public Currency getCurrency() {
		return getCurrency(0);
	}

	/** The picture of the product's kind. */
	public abstract int getIcon();

	public boolean isHidden() {
		return bool("hidden", false);
	}

	public boolean canRename() {
		return bool("canRename", true);
	}

	public boolean canChangeVisibility() {
		return bool("canChangeVisibility", true);
	}

	public boolean isClose() {
		return bool("closed", false);
	}

	public String getCloseDate() {
		return str("closeDate");
	}

	public ArrayList<AccountCode> getCodes() {
		ArrayList<AccountCode> codes = new ArrayList<>();
		JSONArray a = json.optJSONArray("codes");
		for (int i = 0; a != null && i < a.length(); i++)
			codes.add(new AccountCode(a.optString(i)));
		return codes;
	}

	static <T> List<T> list(JSONArray a, java.util.function.Function<JSONObject, T> make) {
		List<T> list = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++)
			list.add(make.apply(a.optJSONObject(i)));
		return list;
	}

	@Override
	public boolean equals(Object o) {
		// Equal only with the same runtime class and the same id, so a card and an account that
		// both have id 5 differ.
		return o != null && o.getClass() == getClass() && ((Product) o).getId() == getId();
	}

	@Override
	public int hashCode() {
		return Long.hashCode(getId());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	static JSONObject read(Parcel in) {
		try {
			return new JSONObject(in.readString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
