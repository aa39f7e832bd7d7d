package ru.taltavia.faktura.multibank.model;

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
}
