/*
 * Reads a commission quote from JSON into final fields, and toString writes the same keys back
 * out. Passing that string through new JSONObject and this constructor gives an equal quote.
 */
package ru.taltavia.faktura.multibank.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A commission quote for a payment not yet made: the amount, the commission, the total and the
 * currency. toString gives it as JSON, the form it is handed on in a bundle.
 */
public class CommissionInfo {
	private final double amount;
	private final double commission;
	private final double total;
	private final String currency;
	private final String commissionType;

	public CommissionInfo(JSONObject json) {
		amount = json.optDouble("amount", 0);
		commission = json.optDouble("commission", 0);
		// A present total is taken as given; without one it is amount plus commission, so 500 and
		// 15 give 515.
		total = json.has("total") ? json.optDouble("total", 0) : amount + commission;
		currency = json.optString("currency", "RUB");
		// A missing or JSON null commissionType becomes null, and toString then leaves the key
		// out, since put with null removes it.
		commissionType = json.isNull("commissionType") ? null : json.optString("commissionType", null);
	}

	public double getAmount() {
		return amount;
	}

	public double getCommission() {
		return commission;
	}

	public double getTotal() {
		return total;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCommissionType() {
		return commissionType;
	}

	@Override
	public String toString() {
		try {
			return new JSONObject().put("amount", amount).put("commission", commission).put("total", total)
					.put("currency", currency).put("commissionType", commissionType).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
