/*
 * Wraps an operation's JSON with getters that tolerate missing fields, and parcels the whole
 * object as one JSON string. A null JSON becomes an empty object, so every getter then returns its
 * default.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An operation as the operations lists show it (the bank's operation record): its id, name,
 * amount, and the cashback its loyalty programme pays back for it.
 */
public class AdapterOperation implements Parcelable {
	private final JSONObject json;

	public AdapterOperation(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public long getPfmOperationId() {
		// A missing id reads as 0.
		return json.optLong("id");
	}

	public String getName() {
		return json.optString("name", null);
	}

	public double getAmount() {
		return json.optDouble("amount", 0);
	}

	public Long getLoyaltyId() {
		// Null when the key is missing or holds JSON null; otherwise optLong is used, so a
		// non-numeric value gives 0.
		return json.isNull("loyaltyId") || !json.has("loyaltyId") ? null : json.optLong("loyaltyId");
	}

	/** What the compensation returns to the account, in its currency. */
	public Double getCashbackAmount() {
		// A value that is present but non-numeric, or JSON null, gives NaN from optDouble rather
		// than null.
		return json.has("cashbackAmount") ? json.optDouble("cashbackAmount") : null;
	}

	/** The bonuses the compensation takes. */
	public Double getBonusCashbackAmount() {
		return json.has("bonusCashbackAmount") ? json.optDouble("bonusCashbackAmount") : null;
	}

	/** The settings of the operation's loyalty programme (its "loyalty" object, as a card's), or null. */
	public LoyaltySettings getLoyaltySettings(String bankId) {
		JSONObject l = json.optJSONObject("loyalty");
		// Needs both a loyaltyId and a loyalty object; if either is missing the result is null.
		return getLoyaltyId() == null || l == null ? null : new LoyaltySettings(l);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<AdapterOperation> CREATOR = new Creator<AdapterOperation>() {
		public AdapterOperation createFromParcel(Parcel in) {
			try {
				return new AdapterOperation(new JSONObject(in.readString()));
			} catch (JSONException e) {
				// A parcel string that cannot be parsed gives an empty operation instead of
				// failing.
				return new AdapterOperation(null);
			}
		}

		public AdapterOperation[] newArray(int size) {
			return new AdapterOperation[size];
		}
	};
}
