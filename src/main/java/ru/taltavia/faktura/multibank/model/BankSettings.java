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
