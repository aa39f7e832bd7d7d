/*
 * Wraps one branch's JSON object. getGroups turns each entry of its groups array into a
 * FreeDocTypeGroup that keeps the entry object itself rather than a copy. The object travels
 * through a Parcel as its JSON text.
 */
package ru.taltavia.faktura.multibank.model.freedoc;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** The free document types of one branch of the bank, in groups. */
public class FreeDocTypeGroupByFilial implements Parcelable {
	protected final JSONObject json;

	public FreeDocTypeGroupByFilial(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public List<FreeDocTypeGroup> getGroups() {
		List<FreeDocTypeGroup> list = new ArrayList<>();
		JSONArray a = json.optJSONArray("groups");
		// A missing groups array gives an empty list, because the loop's null check stops it
		// before the first pass.
		for (int i = 0; a != null && i < a.length(); i++) list.add(new FreeDocTypeGroup(a.optJSONObject(i)));
		return list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<FreeDocTypeGroupByFilial> CREATOR = new Creator<FreeDocTypeGroupByFilial>() {
		public FreeDocTypeGroupByFilial createFromParcel(Parcel in) {
			try {
				// Parses the text that writeToParcel wrote; a parse failure becomes
				// IllegalStateException.
				return new FreeDocTypeGroupByFilial(new JSONObject(in.readString()));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public FreeDocTypeGroupByFilial[] newArray(int size) {
			return new FreeDocTypeGroupByFilial[size];
		}
	};
}
