package ru.taltavia.faktura.multibank.model;

import org.json.JSONArray;
import org.json.JSONObject;

/** What the bank offers in the app (its settings from the log-in answer). */
public class BankSettings {
	private final JSONObject json;

	public BankSettings(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public boolean isChatEnabled() {
		return json.optBoolean("chatEnabled", false);
	}

	public boolean isShowTransfersToMyAcc() {
		return json.optBoolean("showTransfersToMyAcc", false);
	}

	public boolean isShowExchangeSection() {
		return json.optBoolean("showExchangeSection", false);
	}

	public boolean isPaperlessEnabled() {
		return json.optBoolean("paperlessEnabled", false);
	}

	/** The settings of the bank's loyalty programme with this id, or null. */
	public LoyaltySettings getLoyaltySettings(Long loyaltyId) {
		JSONArray list = json.optJSONArray("loyalties");
		if (loyaltyId == null || list == null)
			return null;
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			if (o != null && o.optLong("loyaltyId") == loyaltyId)
				return new LoyaltySettings(o);
		}
		return null;
	}
}
