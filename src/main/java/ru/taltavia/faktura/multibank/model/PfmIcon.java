/*
 * An immutable pair of strings carried across a parcel. writeToParcel writes icon then color, and
 * CREATOR reads them in that order, so both sides must change together. Either string may be null.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The icon of a spending category or service: the icon's name or address and its colour ("#RRGGBB"). */
public class PfmIcon implements Parcelable {
	private String icon;
	private String color;

	public PfmIcon(String icon, String color) {
		this.icon = icon;
		this.color = color;
	}

	public String getIcon() {
		return icon;
	}

	public String getColor() {
		return color;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(icon);
		dest.writeString(color);
	}

	public static final Creator<PfmIcon> CREATOR = new Creator<PfmIcon>() {
		public PfmIcon createFromParcel(Parcel in) {
			// The arguments follow the write order, icon first.
			return new PfmIcon(in.readString(), in.readString());
		}

		public PfmIcon[] newArray(int size) {
			return new PfmIcon[size];
		}
	};
}
