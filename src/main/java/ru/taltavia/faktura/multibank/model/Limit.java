/*
 * Reads a spending limit from JSON on demand: one Amount per currency, plus the cards that share
 * it. The currency list and the lookup by currency both walk the amounts in the server's order.
 */
package ru.taltavia.faktura.multibank.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The money cards can spend: an amount per currency, shared by the cards listed. */
public class Limit {
	private final JSONObject json;

	public Limit(JSONObject json) {
		this.json = json;
	}

	public List<Amount> getAmounts() {
		return Product.list(json.optJSONArray("amounts"), Amount::new);
	}

	public List<Card> getCards() {
		return Product.list(json.optJSONArray("cards"), Card::new);
	}

	public List<Currency> getCurrencyList(Card card) {
		List<Currency> list = new ArrayList<>();
		// One currency per amount, in order. Duplicates stay if the server repeats a currency.
		for (Amount a : getAmounts()) list.add(a.getCurrency());
		return list;
	}

	/** The amount in this currency, or null when the limit has none in it. */
	public Double getAmountFromCurrency(Currency currency, Card card) {
		for (Amount a : getAmounts())
			if (a.getCurrency().equals(currency)) return a.getAmount();
		return null;
	}

	public static class Amount {
		private final JSONObject json;

		Amount(JSONObject json) {
			this.json = json;
		}

		public Currency getCurrency() {
			// A missing currency counts as RUB.
			return new Currency(json.optString("currency", "RUB"));
		}

		public double getAmount() {
			// A missing amount counts as 0.
			return json.optDouble("amount", 0);
		}
	}
}
