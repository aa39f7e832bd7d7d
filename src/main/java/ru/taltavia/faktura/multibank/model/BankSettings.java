package ru.taltavia.faktura.multibank.model;

import org.json.JSONObject;

/** What the selected bank offers, from its "settings" in the log-in answer; a missing flag is off. */
public class BankSettings {
	private final JSONObject settings;

	public BankSettings(JSONObject bank) {
		JSONObject s = bank == null ? null : bank.optJSONObject("settings");
		settings = s == null ? new JSONObject() : s;
	}

	private boolean flag(String name) {
		return settings.optBoolean(name, false);
	}

	public boolean isOpenCreditEnabled() {
		return flag("openCreditEnabled");
	}

	public boolean isAllowSubscriptionNotifications() {
		return flag("allowSubscriptionNotifications");
	}

	public boolean isSignOnlineAbsEnabled() {
		return flag("signOnlineAbsEnabled");
	}

	public boolean isAllowShowProductShowcaseFragment() {
		return flag("allowShowProductShowcase");
	}

	public boolean isQrPayEnabled() {
		return flag("qrPayEnabled");
	}

	public boolean isTransferQrFpsEnabled() {
		return flag("transferQrFpsEnabled");
	}

	public boolean isMe2meRequestEnabled() {
		return flag("me2meRequestEnabled");
	}

	/** The bank's page where a UnionPay card is entered for a transfer to China. */
	public String getChinaUrl() {
		return settings.isNull("chinaUrl") ? null : settings.optString("chinaUrl", null);
	}

	public boolean isChatEnabled() {
		return flag("chatEnabled");
	}

	public boolean isShowTransfersToMyAcc() {
		return flag("showTransfersToMyAcc");
	}

	public boolean isShowExchangeSection() {
		return flag("showExchangeSection");
	}

	public boolean isPaperlessEnabled() {
		return flag("paperlessEnabled");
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
