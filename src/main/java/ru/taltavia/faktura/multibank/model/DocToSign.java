/*
 * Wraps one JSON object for a document awaiting signature and reads the id, name, comment and
 * status from it on demand. getStatus maps the status text onto DocToSignStatus and pairs it with
 * the bank's note. The object travels in a Parcel as its JSON text.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** A document the client is to sign. */
public class DocToSign implements Parcelable {
	protected final JSONObject json;

	public DocToSign(JSONObject json) {
		// A null object becomes empty, so the getters give 0 or an empty string.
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

	/** Where the document stands: its code ("status") and the bank's note to it ("statusComment"). */
	public Status getStatus() {
		Status.DocToSignStatus code;
		try {
			// valueOf is exact and case-sensitive. A missing status comes through optString as a
			// name that matches no constant, so it throws like any unknown one.
			code = Status.DocToSignStatus.valueOf(json.optString("status"));
		} catch (IllegalArgumentException e) {
			// An unknown or missing code therefore counts as needing a signature. "SIGNED" gives
			// SIGNED, but "signed" gives NEED_TO_SIGN.
			code = Status.DocToSignStatus.NEED_TO_SIGN;
		}
		return new Status(code, json.optString("statusComment", ""));
	}

	public static class Status {
		public enum DocToSignStatus {SIGNED, NEED_TO_SIGN, NEED_TO_SIGN_WASTED, WARNING_SIGN}

		private final DocToSignStatus code;
		private final String comment;

		public Status(DocToSignStatus code, String comment) {
			this.code = code;
			this.comment = comment;
		}

		public DocToSignStatus getCode() {
			return code;
		}

		public String getComment() {
			return comment;
		}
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
				// Malformed parcel text ends in an unchecked exception, because createFromParcel
				// can't throw JSONException.
				throw new IllegalStateException(e);
			}
		}

		public DocToSign[] newArray(int size) {
			return new DocToSign[size];
		}
	};
}
