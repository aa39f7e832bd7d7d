/*
 * Looks up an account's per-feature settings by number and decides whether a feature applies to
 * the account itself or to a given card. Each Setting holds a mode and, for WITH_CARDS, a list of
 * card aux codes.
 */
package ru.taltavia.faktura.multibank.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What an account allows, by setting number (2 transfers to own accounts, 7 card to card, 13
 * SBPay...): off, for the account without its cards, or for the listed cards.
 */
public class AccountSettings {
	public enum Mode {DISABLED, WITHOUT_CARDS, WITH_CARDS}

	private final JSONObject json;

	public AccountSettings(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	/** The setting, or null when the account has none under this number. */
	public Setting getSetting(int id) {
		// Keys are the numbers written as strings, so getSetting(7) reads the "7" object.
		JSONObject s = json.optJSONObject(String.valueOf(id));
		return s == null ? null : new Setting(s);
	}

	public static class Setting {
		private final JSONObject json;

		Setting(JSONObject json) {
			this.json = json;
		}

		public Mode getMode() {
			try {
				// A missing mode means DISABLED, and an unknown string such as "off" also falls
				// back to DISABLED.
				return Mode.valueOf(json.optString("mode", "DISABLED"));
			} catch (IllegalArgumentException e) {
				return Mode.DISABLED;
			}
		}

		private boolean lists(String auxInfoCode) {
			JSONArray cards = json.optJSONArray("cards");
			for (int i = 0; cards != null && i < cards.length(); i++)
				if (cards.optString(i).equals(auxInfoCode)) return true;
			return false;
		}

		/** Allowed for the account itself (no card code) or for this card. */
		public boolean isAvailableForCardOrAccount(String auxInfoCode) {
			switch (getMode()) {
				case WITHOUT_CARDS:
					return true;
				case WITH_CARDS:
					// Under WITH_CARDS, a null or empty code stands for the account itself and is
					// allowed; a card code is allowed only when it is listed.
					return auxInfoCode == null || auxInfoCode.isEmpty() || lists(auxInfoCode);
				default:
					return false;
			}
		}

		/** The limits' cards this setting lists. */
		public List<Card> getCards(List<Limit> limits) {
			List<Card> cards = new ArrayList<>();
			if (limits == null || getMode() != Mode.WITH_CARDS) return cards;
			for (Limit l : limits)
				for (Card c : l.getCards())
					if (lists(c.getAuxInfoCode())) cards.add(c);
			return cards;
		}
	}
}
