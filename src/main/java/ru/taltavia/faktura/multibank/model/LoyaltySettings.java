package ru.taltavia.faktura.multibank.model;

import org.json.JSONObject;

/** A bank's loyalty programme for a card: its icon and whether it has an information page. */
public class LoyaltySettings {
	private final JSONObject json;

	public LoyaltySettings(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public String getListIcon() {
		return json.isNull("listIcon") ? null : json.optString("listIcon", null);
	}

	public boolean isAvailablePageInfo() {
		return json.optBoolean("pageInfo", false);
	}
}
