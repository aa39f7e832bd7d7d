/*
 * Wraps a credit application's JSON and reads its fields on demand. The whole object passes
 * through a parcel as one JSON string and is parsed back on arrival.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** The client's credit application in work, as the main page's notice shows it. */
public class CreditApplicationOnMain implements Parcelable {
	protected final JSONObject json;

	public CreditApplicationOnMain(JSONObject json) {
		// A null object becomes an empty one, so the getters never meet null: the texts then give
		// "" and the id gives null.
		this.json = json == null ? new JSONObject() : json;
	}

	public String getPprId() {
		return json.isNull("pprId") ? null : json.optString("pprId", null);
	}

	public String getProductName() {
		return json.optString("productName", "");
	}

	public String getStatusText() {
		return json.optString("statusText", "");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<CreditApplicationOnMain> CREATOR = new Creator<CreditApplicationOnMain>() {
		public CreditApplicationOnMain createFromParcel(Parcel in) {
			try {
				return new CreditApplicationOnMain(new JSONObject(in.readString()));
			} catch (org.json.JSONException e) {
				// A string that fails to parse is rethrown unchecked, because createFromParcel
				// declares no checked exception.
				throw new IllegalStateException(e);
			}
		}

		public CreditApplicationOnMain[] newArray(int size) {
			return new CreditApplicationOnMain[size];
		}
	};
}
