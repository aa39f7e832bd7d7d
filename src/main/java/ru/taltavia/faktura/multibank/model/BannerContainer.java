/*
 * Keeps, in static state shared by the whole process, the one bank whose payment banners are
 * shown.
 */
package ru.taltavia.faktura.multibank.model;

import java.util.List;

/** Which payment banners apply: those of the bank whose client has an account to pay from. */
public class BannerContainer {
	private static String payBannersBankId;

	/** Called with the accounts of every finances answer. */
	public static void definePaysBanners(String bankId, List<Account> accounts) {
		// Reset first, so null accounts, or none that can pay, clear the bank set by an earlier
		// call.
		payBannersBankId = null;
		if (accounts == null) return;
		for (Account account : accounts)
			if (account.getPermissions().isCanPay()) payBannersBankId = bankId;
	}

	public static boolean hasPaysBanners(String bankId) {
		return bankId != null && bankId.equals(payBannersBankId);
	}
}
