/*
 * One page of operations kept as the server's JSON. getPfmOperations builds fresh PfmOperation
 * wrappers over the array's objects on every call. getTotal reads the tape's full count, which is
 * separate from the page's size. It parcels as its JSON text.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import org.json.JSONArray;

import java.util.ArrayList;

/** A page of the operations tape and the tape's full length. */
public class PfmOperationsList implements Parcelable {
	protected final JSONObject json;

	public PfmOperationsList(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public ArrayList<PfmOperation> getPfmOperations() {
		ArrayList<PfmOperation> list = new ArrayList<>();
		JSONArray a = json.optJSONArray("operations");
		// An absent array gives an empty list. An element that is not an object becomes a
		// PfmOperation over an empty object, since optJSONObject gives null there.
		for (int i = 0; a != null && i < a.length(); i++) list.add(new PfmOperation(a.optJSONObject(i)));
		return list;
	}

	public int getTotal() {
		return json.optInt("total");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<PfmOperationsList> CREATOR = new Creator<PfmOperationsList>() {
		public PfmOperationsList createFromParcel(Parcel in) {
			try {
				return new PfmOperationsList(new JSONObject(in.readString()));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public PfmOperationsList[] newArray(int size) {
			return new PfmOperationsList[size];
		}
	};
}
