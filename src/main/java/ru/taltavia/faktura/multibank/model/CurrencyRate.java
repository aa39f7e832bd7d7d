/*
 * Holds the bank's buy and sell rates for one currency against the rouble, and converts sums
 * between currencies by way of the rouble using a list of such rates. Parcels carry the code, then
 * the buy and the sell rate.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.List;

/** The bank's rate of a currency against the rouble: it buys the currency at buy and sells it at sell. */
public class CurrencyRate implements Parcelable {
	private final String currency;
	private final double buy;
	private final double sell;

	public CurrencyRate(String currency, double buy, double sell) {
		this.currency = currency;
		this.buy = buy;
		this.sell = sell;
	}

	public CurrencyRate(JSONObject json) {
		this(json.optString("currency"), json.optDouble("buy", 0), json.optDouble("sell", 0));
	}

	public String getCurrency() {
		return currency;
	}

	public double getBuy() {
		return buy;
	}

	public double getSell() {
		return sell;
	}

	/**
	 * What the client gets for amount of from in to at these rates: the bank buys from (at its buy
	 * rate) for roubles and sells to (at its sell rate) for them. Null when a rate is missing.
	 */
	public static Double convert(double amount, String from, String to, List<CurrencyRate> rates) {
		// Identical codes return the amount unchanged without any rate, even for a currency not in
		// the list; a null from fails here.
		if (from.equals(to))
			return amount;
		double roubles = amount;
		// For example, 100 USD to EUR with a USD buy rate of 90 and an EUR sell rate of 100 gives
		// 9000 roubles, then 90 EUR. A missing or non-positive rate on either leg gives null.
		if (!Currency.isRu(from)) {
			CurrencyRate r = find(from, rates);
			if (r == null || r.buy <= 0)
				return null;
			roubles = amount * r.buy;
		}
		if (Currency.isRu(to))
			return roubles;
		CurrencyRate r = find(to, rates);
		return r == null || r.sell <= 0 ? null : roubles / r.sell;
	}

	private static CurrencyRate find(String currency, List<CurrencyRate> rates) {
		// The first rate with exactly the same code wins, and later duplicates are ignored.
		for (CurrencyRate r : rates)
			if (currency.equals(r.currency))
				return r;
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(currency);
		dest.writeDouble(buy);
		dest.writeDouble(sell);
	}

	public static final Creator<CurrencyRate> CREATOR = new Creator<CurrencyRate>() {
		public CurrencyRate createFromParcel(Parcel in) {
			return new CurrencyRate(in.readString(), in.readDouble(), in.readDouble());
		}

		public CurrencyRate[] newArray(int size) {
			return new CurrencyRate[size];
		}
	};
}
