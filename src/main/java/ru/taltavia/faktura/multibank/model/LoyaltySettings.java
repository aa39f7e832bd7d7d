package ru.taltavia.faktura.multibank.model;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import ru.taltavia.faktura.multibank.R;

/** How a loyalty programme shows: its icons, colour and whether it has an information page. */
public class LoyaltySettings {
	private final JSONObject json;

	public LoyaltySettings(JSONObject json) {
		this.json = json;
	}

	public long getLoyaltyId() {
		return json.optLong("loyaltyId");
	}

	public String getListIcon() {
		return json.optString("listIcon", null);
	}

	public String getCashbackImage() {
		return json.optString("cashbackImage", null);
	}

	/** The programme's colour; the app's accent when the bank gives none or a wrong one. */
	public int getActiveColor(Context context) {
		try {
			return Color.parseColor(json.getString("activeColor"));
		} catch (Exception e) {
			return ContextCompat.getColor(context, R.color.colorAccent);
		}
	}

	public boolean isAvailablePageInfo() {
		return json.optBoolean("pageInfo", false);
	}
}
