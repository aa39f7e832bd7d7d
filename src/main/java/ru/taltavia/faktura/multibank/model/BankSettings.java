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

	public boolean isOpenCreditEnabled() {
		return json.optBoolean("openCreditEnabled", false);
	}

	public boolean isAllowSubscriptionNotifications() {
		return json.optBoolean("allowSubscriptionNotifications", false);
	}

	public boolean isSignOnlineAbsEnabled() {
		return json.optBoolean("signOnlineAbsEnabled", false);
	}

	public boolean isAllowShowProductShowcaseFragment() {
		return json.optBoolean("allowShowProductShowcase", false);
	}

	public boolean isQrPayEnabled() {
		return json.optBoolean("qrPayEnabled", false);
	}

	public boolean isTransferQrFpsEnabled() {
		return json.optBoolean("transferQrFpsEnabled", false);
	}

	public boolean isMe2meRequestEnabled() {
		return json.optBoolean("me2meRequestEnabled", false);
	}
}
