/*
 * Works out whether a card can be added to Google Pay. needRequestStatus answers without the
 * wallet where it can, and requestTokenStatus otherwise asks the wallet token by token.
 * canTokenize and isTokenized read the resulting status. A Host screen starts the adding and is
 * told when it succeeds.
 */
package ru.taltavia.faktura.multibank.api.tapandpay;

import com.google.android.gms.tapandpay.TapAndPay;

import java.util.List;

import ru.taltavia.faktura.multibank.model.Card;
import ru.taltavia.faktura.multibank.util.FakturaApp;

/** The card in the device's Google Pay wallet: its token status, and adding it. */
public final class AndroidPayApi {
	/** The screen that adds a card to Google Pay. */
	public interface Host {
		void provisionCardToAndroid();

		void provisionToAndroidSuccess();
	}

	private AndroidPayApi() {
	}

	/**
	 * The status when it is known without asking the wallet: unavailable without a wallet,
	 * untokenized for a card without tokens; null when the wallet has to be asked.
	 */
	public static Integer needRequestStatus(Card card) {
		if (!TapAndPay.isWalletAvailable(FakturaApp.getContext()))
			return TapAndPay.TOKEN_STATE_UNAVAILABLE;
		List<String> tokens = card.getAndroidPayTokens();
		// Integer.valueOf is needed because the conditional mixes an int with null; without it,
		// unboxing null would throw. The boxed result lets null mean "ask the wallet".
		return tokens == null || tokens.isEmpty() ? Integer.valueOf(TapAndPay.TOKEN_STATE_UNTOKENIZED) : null;
	}

	/** Asks the wallet for the card's status (the best of its tokens); not on the main thread. */
	public static int requestTokenStatus(Card card) {
		// Starts at the unavailable state and keeps the highest value among the tokens, relying on
		// the numeric order of the TapAndPay constants. A null or empty token list returns
		// unavailable.
		int status = TapAndPay.TOKEN_STATE_UNAVAILABLE;
		List<String> tokens = card.getAndroidPayTokens();
		if (tokens != null)
			for (String token : tokens)
				status = Math.max(status, TapAndPay.getTokenStatus(FakturaApp.getContext(), token));
		return status;
	}

	public static boolean canTokenize(int status) {
		return status == TapAndPay.TOKEN_STATE_UNTOKENIZED;
	}

	public static boolean isTokenized(int status) {
		return status == TapAndPay.TOKEN_STATE_ACTIVE;
	}
}
