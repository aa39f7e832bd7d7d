/*
 * Reads an account from its JSON through Product's str, dbl, bool and list helpers on every call.
 * Nested parts (settings, limits, loan, cards and permissions) are built anew on each call, so
 * every call returns a fresh object.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;

import org.json.JSONObject;

import ru.taltavia.faktura.multibank.R;

import java.util.List;

/** A bank account: number, balance, currency, what it may do, its cards and its loan. */
public class Account extends Product implements PayProduct {

	public Account() {
	}

	public Account(JSONObject json) {
		super(json);
	}

	public String getNumber() {
		return str("number");
	}

	public double getBalance() {
		Double b = dbl("balance");
		// A missing balance reads as 0 here; getDetailSum reads the same field but keeps the null.
		return b == null ? 0 : b;
	}

	public Double getDetailSum() {
		return dbl("balance");
	}

	public String getCurrencyCode() {
		return str("currency");
	}

	public Currency getCreditAmountsCurrency() {
		return getCurrency();
	}

	/** CURRENT, DEPOSIT or LOAN. */
	public String getType() {
		return str("type");
	}

	public boolean isCRD() {
		// True only when type is exactly "CRD": case matters, and a missing type gives false.
		return "CRD".equals(str("type"));
	}

	public boolean isCloseEnabled() {
		return bool("canClose", false);
	}

	public AccountSettings getSettings() {
		// A missing settings object gives AccountSettings over an empty object, in which every
		// setting is absent.
		return new AccountSettings(json.optJSONObject("settings"));
	}

	/** The account's money as its cards see it: one limit with the balance and the cards. */
	public List<Limit> getLimits() {
		return list(json.optJSONArray("limits"), Limit::new);
	}

	public boolean sbpayAccountBannerEnabled() {
		return bool("sbpayBanner", false);
	}

	public Permissions getPermissions() {
		// When its flag is absent, canUpdateLoanInfo falls back to whether the account has a loan;
		// the other two flags fall back to false.
		return new Permissions(bool("canDoStatement", false), bool("canPay", false), bool("canUpdateLoanInfo", getLoan() != null));
	}

	/** The loan this account serves, when there is one. */
	public Loan getLoan() {
		JSONObject loan = json.optJSONObject("loan");
		return loan == null ? null : new Loan(loan);
	}

	public List<Card> getCards() {
		return list(json.optJSONArray("cards"), Card::new);
	}

	public Card getCardByAuxInfo(String auxInfoCode) {
		// The first card whose aux code matches wins. A null code returns null without matching,
		// and the card list is rebuilt from the JSON for each search.
		for (Card c : getCards())
			if (auxInfoCode != null && auxInfoCode.equals(c.getAuxInfoCode())) return c;
		return null;
	}

	public static class Permissions {
		private final boolean canDoStatement, canPay, canUpdateLoanInfo;

		Permissions(boolean canDoStatement, boolean canPay, boolean canUpdateLoanInfo) {
			this.canDoStatement = canDoStatement;
			this.canPay = canPay;
			this.canUpdateLoanInfo = canUpdateLoanInfo;
		}

		public boolean isCanDoStatement() {
			return canDoStatement;
		}

		public boolean isCanPay() {
			return canPay;
		}

		public boolean isCanUpdateLoanInfo() {
			return canUpdateLoanInfo;
		}
	}

	@Override
	public int getIcon() {
		return R.drawable.ic_account_for_main_page;
	}

	public static final Creator<Account> CREATOR = new Creator<Account>() {
		public Account createFromParcel(Parcel in) {
			// Builds the account from whatever Product's read returns, the same way the JSON
			// constructor does.
			return new Account(read(in));
		}

		public Account[] newArray(int size) {
			return new Account[size];
		}
	};
}
