/*
 * Reads a deposit's terms and permissions from the inherited JSON and wraps its account in
 * DepositContractAccount objects. The currency list and the multi-currency test are both derived
 * from that account list, so they change together.
 */
package ru.taltavia.faktura.multibank.model;

import android.content.Context;
import android.os.Parcel;

import org.json.JSONObject;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/** A deposit: its rate, term and dates, and the account holding its money. */
public class Deposit extends Product {

	public Deposit() {
	}

	public Deposit(JSONObject json) {
		super(json);
	}

	public double getRate() {
		// A missing rate or term reads as 0.
		return json.optDouble("rate", 0);
	}

	public int getTerm() {
		return json.optInt("term");
	}

	public String getOpenDate() {
		return str("openDate");
	}

	public String getNextInterestDate() {
		return str("nextInterestDate");
	}

	/** The next interest payout's date as the server writes it; null without a payout sum or date. */
	public String getNextDateShot(Double nextInterestAmount) {
		// A null payout sum hides the date even when the server sent one; with a sum, the date is
		// still null when nextInterestDate is missing.
		return nextInterestAmount == null ? null : getNextInterestDate();
	}

	/** The next interest payout's date as shown; null without a payout sum or date. */
	public String getNextDate(Context context, Double nextInterestAmount) {
		String date = getNextDateShot(nextInterestAmount);
		// Only a non-null date goes to TimeUtils for formatting.
		return date == null ? null : TimeUtils.formatHistoryDate(date, context);
	}

	public boolean isCloseEnabled() {
		return bool("canClose", false);
	}

	public boolean isMultiCurrency() {
		// Counts the accounts that getContractAccounts builds afresh on each call.
		return getContractAccounts().size() > 1;
	}

	/** The deposit's accounts: one per currency. */
	public List<DepositContractAccount> getContractAccounts() {
		List<DepositContractAccount> list = new ArrayList<>();
		JSONObject account = json.optJSONObject("account");
		// Without an account object the list is empty, and so is the currency list.
		if (account != null) list.add(new DepositContractAccount(new Account(account), this));
		return list;
	}

	public List<Currency> getCurrencyList() {
		List<Currency> list = new ArrayList<>();
		for (DepositContractAccount a : getContractAccounts()) list.add(a.getCurrency());
		return list;
	}

	@Override
	public int getIcon() {
		return R.drawable.ic_deposit_for_main_page;
	}

	public static final Creator<Deposit> CREATOR = new Creator<Deposit>() {
		public Deposit createFromParcel(Parcel in) {
			// The inherited read gives back the deposit's JSON from the parcel, and the JSON
			// constructor wraps it.
			return new Deposit(read(in));
		}

		public Deposit[] newArray(int size) {
			return new Deposit[size];
		}
	};
}
