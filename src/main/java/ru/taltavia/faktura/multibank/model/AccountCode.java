/*
 * Wraps one code string and parcels it as that single string; a null code survives the round trip,
 * because writeString and readString carry null.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A code attached to an account or card (a contract code, an auxiliary card code). */
public class AccountCode implements Parcelable {
	private final String code;

	public AccountCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// createFromParcel reads back exactly this one string, so the two must stay in step.
		dest.writeString(code);
	}

	public static final Creator<AccountCode> CREATOR = new Creator<AccountCode>() {
		public AccountCode createFromParcel(Parcel in) {
			return new AccountCode(in.readString());
		}

		public AccountCode[] newArray(int size) {
			return new AccountCode[size];
		}
	};
}
