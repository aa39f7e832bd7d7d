package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** A document the client is to sign. */
public class DocToSign implements Parcelable {
	protected final JSONObject json;

	public DocToSign(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public DocToSign() {
		this((JSONObject) null);
	}

	public long getId() {
		return json.optLong("id");
	}

	public String getDocName() {
		return json.optString("docName", "");
	}

	public String getComment() {
		return json.optString("comment", "");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<DocToSign> CREATOR = new Creator<DocToSign>() {
		public DocToSign createFromParcel(Parcel in) {
			try {
				return new DocToSign(new JSONObject(in.readString()));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public DocToSign[] newArray(int size) {
			return new DocToSign[size];
		}
	};
}
