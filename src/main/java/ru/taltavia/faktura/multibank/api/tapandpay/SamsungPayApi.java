/*
 * Keeps one static Samsung Pay status for the whole process. init, doWalletInfo and
 * activateSamsungPay overwrite it from SamsungPay.getSamsungPayStatus, and the other methods only
 * read it, so before any of those runs needRequestStatus is true and both can checks are false.
 */
package ru.taltavia.faktura.multibank.api.tapandpay;

import android.app.Activity;
import android.content.Context;

import com.samsung.android.sdk.samsungpay.v2.SamsungPay;

import ru.taltavia.faktura.multibank.model.Card;

/** The card in Samsung Pay: the wallet's status on this device, and adding the card. */
public final class SamsungPayApi {
	/** The screen that adds a card to Samsung Pay. */
	public interface Host {
		void provisionCardToSamsung(String walletId, String deviceId);

		void provisionToSamsungSuccess();

		void updateSamsungPayIcons();
	}

	/**
	 * Null until read; the checks test for null first because comparing a null Integer with an int
	 * constant throws when it unboxes.
	 */
	private static Integer status;

	private SamsungPayApi() {
	}

	/** Whether the wallet's status is still to be asked (init asks it). */
	public static boolean needRequestStatus() {
		return status == null;
	}

	/** Asks the wallet's status on this device; the host then updates its icons. */
	public static void init(Activity activity, Host host) {
		// A null activity changes nothing and skips the host.
		if (activity == null)
			return;
		status = SamsungPay.getSamsungPayStatus(activity);
		if (host != null)
			host.updateSamsungPayIcons();
	}

	/** The card may be added (wallet ready), or the wallet may be activated first. */
	public static boolean canTokenizeOrActivate(Card card) {
		// isTokenized is false for every card, so any read status except SPAY_NOT_SUPPORTED
		// passes.
		return status != null && status != SamsungPay.SPAY_NOT_SUPPORTED && !isTokenized(card);
	}

	public static boolean canTokenize(Card card) {
		// A status that is neither SPAY_READY nor SPAY_NOT_SUPPORTED passes canTokenizeOrActivate
		// but fails here.
		return status != null && status == SamsungPay.SPAY_READY && !isTokenized(card);
	}

	/** The card is in the wallet; only a ready wallet holds cards, and none was added here. */
	public static boolean isTokenized(Card card) {
		return false;
	}

	/** Asks the wallet for its ids, to add a card; only a ready wallet has them. */
	public static void doWalletInfo(Context context) {
		if (context != null)
			status = SamsungPay.getSamsungPayStatus(context);
	}

	/** Sends the user to set up Samsung Pay; only a wallet that is there but not set up can be. */
	public static void activateSamsungPay(Context context) {
		status = SamsungPay.getSamsungPayStatus(context);
	}
}
