/*
 * Reads one charge from its JSON on demand, and each getter gives a default for a missing key: 0
 * for id and amount, an empty name, RUB as the currency and null for the date. It parcels as the
 * JSON text.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** A charge of a subscription the client is to pay. */
public class SubscriptionCharges implements Parcelable {
	protected final JSONObject json;

	public SubscriptionCharges(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public SubscriptionCharges() {
		// The cast picks the JSON constructor, which gives an empty object and so all defaults.
		this((JSONObject) null);
	}

	public long getId() {
		return json.optLong("id");
	}

	public String getName() {
		return json.optString("name", "");
	}

	public double getAmount() {
		return json.optDouble("amount", 0);
	}

	public Currency getCurrency() {
		return new Currency(json.optString("currency", "RUB"));
	}

	public String getDate() {
		return json.optString("date", null);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<SubscriptionCharges> CREATOR = new Creator<SubscriptionCharges>() {
		public SubscriptionCharges createFromParcel(Parcel in) {
			try {
				return new SubscriptionCharges(new JSONObject(in.readString()));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public SubscriptionCharges[] newArray(int size) {
			return new SubscriptionCharges[size];
		}
	};
}
