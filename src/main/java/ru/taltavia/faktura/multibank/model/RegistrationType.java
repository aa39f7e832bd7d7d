/*
 * One immutable flag carried across a parcel as a single byte. writeToParcel writes 1 or 0, and
 * the parcel constructor reads any non-zero byte as true.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the user registers: outer registration (with another bank's or service's account) needs no
 * old password when the password is set.
 */
public class RegistrationType implements Parcelable {
	private final boolean outerRegistration;

	public RegistrationType(boolean outerRegistration) {
		this.outerRegistration = outerRegistration;
	}

	protected RegistrationType(Parcel in) {
		// Must read exactly what writeToParcel writes, one byte, or every later value in a shared
		// parcel shifts.
		outerRegistration = in.readByte() != 0;
	}

	public boolean isOuterRegistration() {
		return outerRegistration;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (outerRegistration ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<RegistrationType> CREATOR = new Creator<RegistrationType>() {
		@Override
		public RegistrationType createFromParcel(Parcel in) {
			return new RegistrationType(in);
		}

		@Override
		public RegistrationType[] newArray(int size) {
			return new RegistrationType[size];
		}
	};
}
