package ru.taltavia.faktura.multibank.datamanager;

import ru.taltavia.faktura.multibank.util.FakturaApp;

/** The bank the client works with: the one its log-in answered for, kept in the preferences. */
public class BanksHelper {
	private static final String SELECTED_BANK_ID = "selected_bank_id";

	/** The selected bank's id, or null before the first log-in. */
	public static String getSelectedBankId() {
		return FakturaApp.getPrefs().getString(SELECTED_BANK_ID, null);
	}

	public static void setSelectedBankId(String bankId) {
		FakturaApp.getPrefs().edit().putString(SELECTED_BANK_ID, bankId).apply();
	}
}
