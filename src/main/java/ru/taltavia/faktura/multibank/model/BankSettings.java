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

	// ---- product details

	public boolean isCanCreateFreeDocsCardAndAccount() {
		return json.optBoolean("canCreateFreeDocsCardAndAccount", false);
	}

	public boolean isCanCreateFreeDocsDeposit() {
		return json.optBoolean("canCreateFreeDocsDeposit", false);
	}

	public boolean isCanCreateFreeDocsLoan() {
		return json.optBoolean("canCreateFreeDocsLoan", false);
	}

	public boolean isCashWithdrawalByQrCode() {
		return json.optBoolean("cashWithdrawalByQrCode", false);
	}

	public boolean isEnableAdmitadCashBackSettings() {
		return json.optBoolean("admitadCashBack", false);
	}

	public boolean isAllowCardToCardTransfer() {
		return json.optBoolean("allowCardToCardTransfer", false);
	}

	public boolean isShowDocsSection() {
		return json.optBoolean("showDocsSection", false);
	}

	/** Accounts are entered by their 20 digits only. */
	public boolean account20only() {
		return json.optBoolean("account20only", false);
	}

	public String getSweetCardUrl() {
		return json.optString("sweetCardUrl", "");
	}

	/** The payment partner's id of the bank, for loan repayment from another bank's card. */
	public String getAllowDpCreditPay() {
		return json.optString("allowDpCreditPay", "");
	}

	public String getDpCreditPayUrl() {
		return json.optString("dpCreditPayUrl", "");
	}

	public boolean isAllowClientDataDpCreditPay() {
		return json.optBoolean("allowClientDataDpCreditPay", false);
	}

	/** Which loan number the partner's page is given. */
	public enum DpCreditPayUrlAccParType {displayNumber, repayAccount}

	public enum DpCreditPayUrlFlowType {LOAN, CARD}

	public DpCreditPayUrlAccParType getDpCreditPayUrlAccParType() {
		try {
			return DpCreditPayUrlAccParType.valueOf(json.optString("dpCreditPayUrlAccParType"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public DpCreditPayUrlFlowType getDpCreditPayUrlFlowType() {
		try {
			return DpCreditPayUrlFlowType.valueOf(json.optString("dpCreditPayUrlFlowType"));
		} catch (IllegalArgumentException e) {
			return DpCreditPayUrlFlowType.LOAN;
		}
	}
}
