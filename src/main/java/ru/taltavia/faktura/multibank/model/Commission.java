/*
 * Reads a cross-border transfer's commission from JSON into plain fields and passes it between
 * components as a Parcelable. parse fills each missing value from values read before it, so the
 * order of its steps matters. The parcel writes and reads the eight fields in one fixed order.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The commission of a cross-border transfer: the amount and its currency, the commission, the
 * total, and what the paying account is debited in its own currency at the rate.
 */
public class Commission implements Parcelable {
	private double amount;
	private String currency;
	private double commission;
	private String commissionCurrency;
	private double totalAmount;
	private double debitAmount;
	private String debitCurrency;
	private double rate;

	private Commission() {
	}

	public static Commission parse(JSONObject json) {
		// A null answer gives null, not an empty commission.
		if (json == null) return null;
		Commission c = new Commission();
		c.amount = json.optDouble("amount", 0);
		// A missing currency stays null, and so do the commission and debit currencies that
		// default to it.
		c.currency = json.optString("currency", null);
		c.commission = json.optDouble("commission", 0);
		// Missing values fall back to earlier ones: both currencies to the transfer currency, the
		// total to amount plus commission, the debit to the total, the rate to 1. For example,
		// amount 100 and commission 2 alone give total 102, debited as 102 at rate 1.
		c.commissionCurrency = json.optString("commissionCurrency", c.currency);
		c.totalAmount = json.optDouble("totalAmount", c.amount + c.commission);
		c.debitAmount = json.optDouble("debitAmount", c.totalAmount);
		c.debitCurrency = json.optString("debitCurrency", c.currency);
		c.rate = json.optDouble("rate", 1);
		return c;
	}

	public double getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public double getCommission() {
		return commission;
	}

	public String getCommissionCurrency() {
		return commissionCurrency;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public double getDebitAmount() {
		return debitAmount;
	}

	public String getDebitCurrency() {
		return debitCurrency;
	}

	public double getRate() {
		return rate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(amount);
		dest.writeString(currency);
		dest.writeDouble(commission);
		dest.writeString(commissionCurrency);
		dest.writeDouble(totalAmount);
		dest.writeDouble(debitAmount);
		dest.writeString(debitCurrency);
		dest.writeDouble(rate);
	}

	public static final Creator<Commission> CREATOR = new Creator<Commission>() {
		public Commission createFromParcel(Parcel in) {
			// Same order as writeToParcel: amount, currency, commission, its currency, total,
			// debit, debit currency, rate.
			Commission c = new Commission();
			c.amount = in.readDouble();
			c.currency = in.readString();
			c.commission = in.readDouble();
			c.commissionCurrency = in.readString();
			c.totalAmount = in.readDouble();
			c.debitAmount = in.readDouble();
			c.debitCurrency = in.readString();
			c.rate = in.readDouble();
			return c;
		}

		public Commission[] newArray(int size) {
			return new Commission[size];
		}
	};
}
