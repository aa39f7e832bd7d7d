package com.google.android.gms.tapandpay;

import android.content.Context;

/**
 * Stand-in for the Google Pay (Tap and Pay) SDK, which is not served: only the token status the
 * app asks for. There is no Google Pay wallet here, so every card's status is "unavailable".
 */
public final class TapAndPay {
	public static final int TOKEN_STATE_UNAVAILABLE = -1;
	public static final int TOKEN_STATE_UNTOKENIZED = 1;
	public static final int TOKEN_STATE_ACTIVE = 5;

	private TapAndPay() {
	}

	/** Whether a Google Pay wallet is set up on this device. */
	public static boolean isWalletAvailable(Context context) {
		return false;
	}

	/** The status of the card (by its token reference) in the device's wallet. */
	public static int getTokenStatus(Context context, String tokenReferenceId) {
		// tokenReferenceId is ignored, so every card gets the same status, unlike Google Pay,
		// which gives the status of the given token.
		return isWalletAvailable(context) ? TOKEN_STATE_UNTOKENIZED : TOKEN_STATE_UNAVAILABLE;
	}
}
