/*
 * Keeps the selected bank in the app preferences as two entries, its id and its whole JSON, and
 * rebuilds model objects from them on every read. Both getters need both entries, so a bank counts
 * as selected only after setSelectedBankId and setSelectedBankSettings have both run. The list of
 * rate banks comes separately from a string array resource.
 */
package ru.taltavia.faktura.multibank.datamanager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.BankInfo;
import ru.taltavia.faktura.multibank.model.BankSettings;
import ru.taltavia.faktura.multibank.util.FakturaApp;

/** The bank the client works with: the one its log-in answered for, kept in the preferences. */
public class BanksHelper {
	private static final String SELECTED_BANK_ID = "selected_bank_id";
	private static final String SELECTED_BANK = "selected_bank";

	/** The selected bank's id, or null before the first log-in. */
	public static String getSelectedBankId() {
		return FakturaApp.getPrefs().getString(SELECTED_BANK_ID, null);
	}

	public static void setSelectedBankId(String bankId) {
		FakturaApp.getPrefs().edit().putString(SELECTED_BANK_ID, bankId).apply();
	}

	/** The selected bank as the log-in described it. */
	public static void setSelectedBankSettings(JSONObject bank) {
		// A null bank stores null, which removes the entry, so the getters then return null.
		FakturaApp.getPrefs().edit().putString(SELECTED_BANK, bank == null ? null : bank.toString()).apply();
	}

	/** The selected bank's settings; null while no bank is selected. */
	public static BankSettings getSelectedBankSettings() {
		String bank = FakturaApp.getPrefs().getString(SELECTED_BANK, null);
		if (getSelectedBankId() == null || bank == null) return null;
		try {
			// The whole stored bank is passed and BankSettings picks out its settings object;
			// stored JSON that fails to parse gives null instead of throwing.
			return new BankSettings(new JSONObject(bank));
		} catch (JSONException e) {
			return null;
		}
	}

	/** The selected bank as the log-in described it (id, name, bic, phone, settings); null before. */
	public static BankInfo getSelectedBank() {
		String bank = FakturaApp.getPrefs().getString(SELECTED_BANK, null);
		if (getSelectedBankId() == null || bank == null) return null;
		try {
			return new BankInfo(new JSONObject(bank));
		} catch (JSONException e) {
			return null;
		}
	}

	/** The banks whose rates the app shows (the app's list of banks: "bic|name" each). */
	public static List<BankInfo> getBanksNameForCourses() {
		List<BankInfo> banks = new ArrayList<>();
		for (String item : FakturaApp.getContext().getResources().getStringArray(R.array.other_banks)) {
			// The limit 2 splits only at the first bar: "123|Bank A" gives bic 123 and name Bank
			// A, and "1|A|B" keeps the name "A|B". An item with no bar throws
			// ArrayIndexOutOfBoundsException at parts[1].
			String[] parts = item.split("\\|", 2);
			banks.add(new BankInfo(null, parts[1], parts[0], null));
		}
		return banks;
	}
}
