/*
 * Holds one loyalty programme's bonus totals read from JSON and passes them between components as
 * a Parcelable. The parcel order in writeToParcel must match the read order in CREATOR.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** A loyalty programme's bonuses: all gathered, and what can be spent now. */
public class BonusTotal implements Parcelable {
	private final long loyaltyId;
	private final double amount;
	private final double availableAmount;

	public BonusTotal(JSONObject json) {
		// A missing amount reads as 0, and so does a missing loyaltyId, through optLong.
		this(json.optLong("loyaltyId"), json.optDouble("amount", 0), json.optDouble("availableAmount", 0));
	}

	private BonusTotal(long loyaltyId, double amount, double availableAmount) {
		this.loyaltyId = loyaltyId;
		this.amount = amount;
		this.availableAmount = availableAmount;
	}

	public long getLoyaltyId() {
		return loyaltyId;
	}

	public double getAmount() {
		return amount;
	}

	public double getAvailableAmount() {
		return availableAmount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(loyaltyId);
		dest.writeDouble(amount);
		dest.writeDouble(availableAmount);
	}

	public static final Creator<BonusTotal> CREATOR = new Creator<BonusTotal>() {
		public BonusTotal createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the reads follow the write order: the
			// long id, then amount, then availableAmount.
			return new BonusTotal(in.readLong(), in.readDouble(), in.readDouble());
		}

		public BonusTotal[] newArray(int size) {
			return new BonusTotal[size];
		}
	};
}
