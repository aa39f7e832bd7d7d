/*
 * Wraps the server's JSON object for a group and reads it on demand: getTypes builds a fresh Item
 * list on each call. The Parcelable part writes the whole object as one string and parses it back.
 */
package ru.taltavia.faktura.multibank.model.freedoc;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.model.Item;

/** A group of free document types. */
public class FreeDocTypeGroup implements Parcelable {
	protected final JSONObject json;

	public FreeDocTypeGroup(JSONObject json) {
		// A null argument becomes an empty object, so getTypes then returns an empty list.
		this.json = json == null ? new JSONObject() : json;
	}

	public List<Item> getTypes() {
		List<Item> list = new ArrayList<>();
		JSONArray a = json.optJSONArray("types");
		for (int i = 0; a != null && i < a.length(); i++) list.add(new Item(a.optJSONObject(i)));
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

	public static final Creator<FreeDocTypeGroup> CREATOR = new Creator<FreeDocTypeGroup>() {
		public FreeDocTypeGroup createFromParcel(Parcel in) {
			try {
				return new FreeDocTypeGroup(new JSONObject(in.readString()));
			} catch (org.json.JSONException e) {
				// A string that no longer parses fails loudly as IllegalStateException.
				throw new IllegalStateException(e);
			}
		}

		public FreeDocTypeGroup[] newArray(int size) {
			return new FreeDocTypeGroup[size];
		}
	};
}
