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
}
