/*
 * Wraps one JSON object with an id and a name, read on demand. The object travels in a Parcel as
 * its JSON text.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** A type of free document the client can send to the bank. */
public class Item implements Parcelable {
	protected final JSONObject json;

	public Item(JSONObject json) {
		// Null becomes an empty object, so getId gives 0 and getName an empty string.
		this.json = json == null ? new JSONObject() : json;
	}

	public long getId() {
		return json.optLong("id");
	}

	public String getName() {
		return json.optString("name", "");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<Item> CREATOR = new Creator<Item>() {
		public Item createFromParcel(Parcel in) {
			try {
				return new Item(new JSONObject(in.readString()));
			} catch (org.json.JSONException e) {
				// Malformed text ends in an unchecked exception, because createFromParcel can't
				// throw JSONException.
				throw new IllegalStateException(e);
			}
		}

		public Item[] newArray(int size) {
			return new Item[size];
		}
	};
}
