/*
 * Reads the next payment's date, grace period and amounts from JSON on demand, and each amount
 * defaults to 0.
 */
package ru.taltavia.faktura.multibank.model;

import org.json.JSONObject;

/** A loan's next payment: its date and its parts. */
public class LoanPayment {
	private final JSONObject json;

	public LoanPayment(JSONObject json) {
		this.json = json;
	}

	public double getAmount() {
		// Without an amount key, the total is principal + interest + penalty + other charges; for
		// example, 1000 + 150 + 0 + 10 = 1160. overduePenalty is not part of this sum.
		return json.optDouble("amount", getPrincipalAmount() + getInterestAmount() + getPenaltyAmount() + getOtherChargesAmount());
	}

	public String getDate() {
		return json.optString("date", null);
	}

	public String getGracePeriod() {
		// Null for a missing key or JSON null.
		return json.isNull("gracePeriod") ? null : json.optString("gracePeriod", null);
	}

	public double getPrincipalAmount() {
		return json.optDouble("principal", 0);
	}

	public double getInterestAmount() {
		return json.optDouble("interest", 0);
	}

	public double getPenaltyAmount() {
		return json.optDouble("penalty", 0);
	}

	public double getOverduePenaltyAmount() {
		return json.optDouble("overduePenalty", 0);
	}

	public double getOtherChargesAmount() {
		return json.optDouble("otherCharges", 0);
	}
}
