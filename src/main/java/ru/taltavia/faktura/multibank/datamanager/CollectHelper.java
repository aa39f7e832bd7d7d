/*
 * Sends three analytics events through Analytics.INSTANCE: an entry event carrying the stored
 * entry count, and events carrying the request code of activity results and of permission results.
 * Each call logs exactly one event and changes no stored value.
 */
package ru.taltavia.faktura.multibank.datamanager;

import androidx.fragment.app.Fragment;

import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.SignedDocumentsViewModel;
import ru.taltavia.faktura.multibank.util.FakturaApp;
import ru.taltavia.faktura.multibank.util.analytics.Analytics;

/**
 * Gathers, for the bank, how the client enters the app: the number of entries to the main page
 * (ENTRY_COUNT_KEY, counted by MainPageFragment.newInstance) and the answers to the screen's
 * requests, reported to analytics.
 */
public class CollectHelper {
	public static final String ENTRY_COUNT_KEY = "collect_helper_entry_count";
	private final SignedDocumentsViewModel signedDocumentsViewModel;
	private final Fragment fragment;

	public CollectHelper(SignedDocumentsViewModel signedDocumentsViewModel, Fragment fragment) {
		this.signedDocumentsViewModel = signedDocumentsViewModel;
		this.fragment = fragment;
	}

	/** Reports the entry (from the main page when fromMainPage). */
	public void startCollect(boolean fromMainPage) {
		Analytics.INSTANCE.logEventWithInfo(fromMainPage ? "collect_entry_main" : "collect_entry",
				String.valueOf(FakturaApp.getPrefs().getInt(ENTRY_COUNT_KEY, 0)));
	}

	public void onActivityResult(int requestCode) {
		Analytics.INSTANCE.logEventWithInfo("collect_activity_result", String.valueOf(requestCode));
	}

	public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
		// For request code 5 with two results the info is "5:2"; grantResults must be non-null.
		Analytics.INSTANCE.logEventWithInfo("collect_permission_result", requestCode + ":" + grantResults.length);
	}
}
