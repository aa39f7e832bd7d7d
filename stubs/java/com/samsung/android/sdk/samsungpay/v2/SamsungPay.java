package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;

/**
 * Stand-in for the Samsung Pay SDK, which is not served: only the status the app asks for. This
 * device has no Samsung Pay, so the status is always "not supported".
 */
public final class SamsungPay {
	public static final int SPAY_NOT_SUPPORTED = 0;
	public static final int SPAY_NOT_READY = 1;
	public static final int SPAY_READY = 2;

	private SamsungPay() {
	}

	public static int getSamsungPayStatus(Context context) {
		return SPAY_NOT_SUPPORTED;
	}
}
