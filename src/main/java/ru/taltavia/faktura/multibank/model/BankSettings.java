/*
 * Takes the whole bank object and reads its nested settings object, replacing a missing one with
 * an empty object so that no getter meets null. Boolean getters default to false and the URL and
 * id strings to empty. The two enums are parsed by exact constant name, with fallbacks when
 * parsing fails.
 */
package ru.taltavia.faktura.multibank.model;

import org.json.JSONObject;

/** What the selected bank offers, from its "settings" in the log-in answer; a missing flag is off. */
public class BankSettings {
	private final JSONObject settings;

	public BankSettings(JSONObject bank) {
		JSONObject s = bank == null ? null : bank.optJSONObject("settings");
		// With an empty object every flag is false, every string getter returns its default and
		// getChinaUrl returns null.
		settings = s == null ? new JSONObject() : s;
	}

	private boolean flag(String name) {
		// optBoolean also accepts the strings "true" and "false"; any other value counts as false.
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
		// isNull is true both for a missing key and for JSON null, so both give null rather than
		// the text "null".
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

	// ---- product details

	public boolean isCanCreateFreeDocsCardAndAccount() {
		// Reads the flag directly, with the same result flag() would give.
		return settings.optBoolean("canCreateFreeDocsCardAndAccount", false);
	}

	public boolean isCanCreateFreeDocsDeposit() {
		return settings.optBoolean("canCreateFreeDocsDeposit", false);
	}

	public boolean isCanCreateFreeDocsLoan() {
		return settings.optBoolean("canCreateFreeDocsLoan", false);
	}

	public boolean isCashWithdrawalByQrCode() {
		return settings.optBoolean("cashWithdrawalByQrCode", false);
	}

	public boolean isEnableAdmitadCashBackSettings() {
		return settings.optBoolean("admitadCashBack", false);
	}

	public boolean isAllowCardToCardTransfer() {
		return settings.optBoolean("allowCardToCardTransfer", false);
	}

	public boolean isShowDocsSection() {
		return settings.optBoolean("showDocsSection", false);
	}

	/** Accounts are entered by their 20 digits only. */
	public boolean account20only() {
		return settings.optBoolean("account20only", false);
	}

	public String getSweetCardUrl() {
		// A missing value gives the empty string, not null as getChinaUrl does.
		return settings.optString("sweetCardUrl", "");
	}

	/** The payment partner's id of the bank, for loan repayment from another bank's card. */
	public String getAllowDpCreditPay() {
		return settings.optString("allowDpCreditPay", "");
	}

	public String getDpCreditPayUrl() {
		return settings.optString("dpCreditPayUrl", "");
	}

	public boolean isAllowClientDataDpCreditPay() {
		return settings.optBoolean("allowClientDataDpCreditPay", false);
	}

	/** Which loan number the partner's page is given. */
	public enum DpCreditPayUrlAccParType {displayNumber, repayAccount}

	public enum DpCreditPayUrlFlowType {LOAN, CARD}

	public DpCreditPayUrlAccParType getDpCreditPayUrlAccParType() {
		try {
			// A missing key gives "", which valueOf rejects, so absence and unknown names both
			// give null. Matching is case-sensitive: "repayAccount" parses, but "REPAYACCOUNT"
			// does not.
			return DpCreditPayUrlAccParType.valueOf(settings.optString("dpCreditPayUrlAccParType"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public DpCreditPayUrlFlowType getDpCreditPayUrlFlowType() {
		try {
			// Parsed the same way, but absence or an unknown name falls back to LOAN instead of
			// null.
			return DpCreditPayUrlFlowType.valueOf(settings.optString("dpCreditPayUrlFlowType"));
		} catch (IllegalArgumentException e) {
			return DpCreditPayUrlFlowType.LOAN;
		}
	}
}
