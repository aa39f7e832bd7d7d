/*
 * Reads a card's loyalty settings from JSON on demand. Text values are null when missing, and the
 * page-info flag is false.
 */
package ru.taltavia.faktura.multibank.model;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONObject;

/** A card's loyalty programme as the bank sets it up: its pictures, colour and info page. */
public class LoyaltySettings {
	private final JSONObject json;

	public LoyaltySettings(JSONObject json) {
		this.json = json;
	}

	public String getName() {
		return json.optString("name", null);
	}

	public String getListIcon() {
		return json.optString("listIcon", null);
	}

	public String getCashbackImage() {
		return json.optString("cashbackImage", null);
	}

	public boolean isAvailablePageInfo() {
		return json.optBoolean("pageInfo");
	}

	public int getActiveColor(Context context) {
		try {
			// A missing colour uses the fixed default string. A string that Color.parseColor can't
			// read gives Color.GRAY instead of an exception.
			return Color.parseColor(json.optString("activeColor", "#1E8E3E"));
		} catch (IllegalArgumentException e) {
			return Color.GRAY;
		}
	}
}
