/*
 * Wraps one operation's JSON and reads each field on demand with a default, so a missing field
 * never throws. The same JSON is what it parcels as: writeToParcel writes its text and CREATOR
 * parses it back.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** An operation of the client's tape (PFM): date, name, signed amount, category. */
public class PfmOperation implements Parcelable {
	protected final JSONObject json;

	public PfmOperation(JSONObject json) {
		// A null object becomes an empty one, so every getter returns its default instead of
		// failing.
		this.json = json == null ? new JSONObject() : json;
	}

	public long getPfmOperationId() {
		// 0 when the id is missing or not a number.
		return json.optLong("id");
	}

	public String getDate() {
		// Null, not an empty string, when the date is absent.
		return json.optString("date", null);
	}

	public String getName() {
		return json.optString("name", "");
	}

	/** Minus for money out. */
	public double getAmount() {
		return json.optDouble("amount", 0);
	}

	public Currency getCurrency() {
		// A missing currency is read as RUB.
		return new Currency(json.optString("currency", "RUB"));
	}

	public String getCategory() {
		return json.optString("category", "");
	}

	/** The same operation as the lists of operations give it, with its cashback. */
	public AdapterOperation toAdapterOperation() {
		return new AdapterOperation(json);
	}

	/** Which printed forms it has, or null when it has none. */
	public PfmPrintedFormInfo getPrintedFormInfo() {
		JSONObject forms = json.optJSONObject("printedFormInfo");
		return forms == null ? null : new PfmPrintedFormInfo(forms);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<PfmOperation> CREATOR = new Creator<PfmOperation>() {
		public PfmOperation createFromParcel(Parcel in) {
			try {
				return new PfmOperation(new JSONObject(in.readString()));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public PfmOperation[] newArray(int size) {
			return new PfmOperation[size];
		}
	};
}
