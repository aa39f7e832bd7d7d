/*
 * Wraps a currency code and maps both letter and numeric codes to display symbols. The no-argument
 * constructor defaults to roubles, and equality, hashing and parcels go by the code alone.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A currency by its ISO code, with the symbol shown beside sums. Equal when the codes are. */
public class Currency implements Parcelable {
	public static final Currency RUB = new Currency("RUB");
	public static final Currency USD = new Currency("USD");
	public static final Currency EUR = new Currency("EUR");

	private String code;

	public Currency() {
		this("RUB");
	}

	public Currency(String code) {
		this.code = code;
	}

	public Currency(Currency other) {
		this(other.code);
	}

	public String getCode() {
		return code;
	}

	public String getCurrencySymbol() {
		// A null code gives an empty symbol.
		if (code == null) return "";
		switch (code) {
			// Letter and numeric codes share a symbol: "643" and "RUB" both give ₽. An unlisted
			// code, such as "GBP", is shown as the code itself.
			case "RUB":
			case "RUR":
			case "810":
			case "643":
				return "₽";
			case "USD":
			case "840":
				return "$";
			case "EUR":
			case "978":
				return "€";
			case "CNY":
			case "156":
				return "¥";
			default:
				return code;
		}
	}

	/** Roubles, by letter or digit code. */
	public static boolean isRu(String code) {
		// The same four codes that getCurrencySymbol shows as ₽; null is never roubles.
		return code != null && (code.equals("RUB") || code.equals("RUR") || code.equals("810") || code.equals("643"));
	}

	@Override
	public boolean equals(Object o) {
		// Objects.equals lets two null codes compare equal.
		return o instanceof Currency && java.util.Objects.equals(code, ((Currency) o).code);
	}

	@Override
	public int hashCode() {
		return code == null ? 0 : code.hashCode();
	}

	@Override
	public String toString() {
		return code;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
	}

	public static final Creator<Currency> CREATOR = new Creator<Currency>() {
		public Currency createFromParcel(Parcel in) {
			return new Currency(in.readString());
		}

		public Currency[] newArray(int size) {
			return new Currency[size];
		}
	};
}
