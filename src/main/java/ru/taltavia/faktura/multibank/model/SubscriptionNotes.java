/*
 * Holds the same JSON as the charge it announces. getCharge wraps that JSON in a new
 * SubscriptionCharges on each call, so a note and its charge read the same fields. Parcelling
 * writes the JSON text.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** A notice on the main page about a subscription charge to pay. */
public class SubscriptionNotes implements Parcelable {
	protected final JSONObject json;

	public SubscriptionNotes(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public SubscriptionNotes() {
		this((JSONObject) null);
	}

	public SubscriptionNotes(SubscriptionCharges charge) {
		// Shares the charge's JSON object without copying it, so a change made through one is seen
		// by the other.
		this(charge.json);
	}

	public SubscriptionCharges getCharge() {
		return new SubscriptionCharges(json);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<SubscriptionNotes> CREATOR = new Creator<SubscriptionNotes>() {
		public SubscriptionNotes createFromParcel(Parcel in) {
			try {
				return new SubscriptionNotes(new JSONObject(in.readString()));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public SubscriptionNotes[] newArray(int size) {
			return new SubscriptionNotes[size];
		}
	};
}
