/*
 * Wraps a card's JSON, held in the inherited json field, and works every value out of it on
 * request: icons, masked number parts, expiry, status and permission flags. Nothing is cached, so
 * each getter rereads the JSON, and the account, limit and loyalty settings come back as new
 * objects on every call. Most flags count as false when their key is missing, a few as true.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.R;

/** A payment card: masked number, holder, expiry, status, and the account whose money it spends. */
public class Card extends Product implements PayProduct {
	/** A card's state, with the icon, colours and texts that show it. */
	public enum Status {
		/**
		 * WORK uses one text for both hints; only CLOSE has a separate extra hint.
		 */
		WORK(R.drawable.ic_card_details, R.color.green_text, R.string.server_card_status_work, R.string.server_card_status_work),
		CLOSE(R.drawable.ic_card_closed, R.color.status_error_color, R.string.server_card_status_close, R.string.server_card_status_close_extra);

		private final int icon, color, hint, hintExtra;

		Status(int icon, int color, int hint, int hintExtra) {
			this.icon = icon;
			this.color = color;
			this.hint = hint;
			this.hintExtra = hintExtra;
		}

		public int getIcon() {
			return icon;
		}

		public int getColor() {
			return color;
		}

		public int getColorDetail() {
			return color;
		}

		public int getHint() {
			return hint;
		}

		public int getHintExtra() {
			return hintExtra;
		}
	}

	/** The payment system, with its logo. */
	public enum Type {
		/**
		 * Only UNIONPAY has its own logo; every other type, UNKNOWN included, shows the shared
		 * stub.
		 */
		MIR(R.drawable.ic_stub_logo_card), VISA(R.drawable.ic_stub_logo_card), MASTERCARD(R.drawable.ic_stub_logo_card),
		UNIONPAY(R.drawable.ic_stub_card_union_pay), UNKNOWN(R.drawable.ic_stub_logo_card);

		private final int icon;

		Type(int icon) {
			this.icon = icon;
		}

		public int getIcon() {
			return icon;
		}
	}

	public Card() {
	}

	public Card(JSONObject json) {
		super(json);
	}

	@Override
	public int getIcon() {
		return isVirtual() ? R.drawable.ic_virtual_stub_detali : R.drawable.ic_stub_card;
	}

	public int getPayLogo() {
		return getType().getIcon();
	}

	/** The address of the card's picture, if the bank has one. */
	public String getImageUrl() {
		return str("image");
	}

	/** The bank draws its own picture on this card. */
	public boolean isHaveCardLogo() {
		return bool("cardLogo", false);
	}

	public String getPan() {
		return str("pan");
	}

	public String getFirst4Pan() {
		String pan = getPan();
		// Null, and numbers shorter than four characters, come back as they are; a longer number
		// gives its first four characters.
		return pan == null || pan.length() < 4 ? pan : pan.substring(0, 4);
	}

	public String getLast4Pan() {
		String pan = getPan();
		return pan == null || pan.length() < 4 ? pan : pan.substring(pan.length() - 4);
	}

	public String getDetailName() {
		String last4 = getLast4Pan();
		// A card without a number shows only its name; a name "Gold" with a number ending 3456
		// reads "Gold •• 3456".
		return last4 == null ? getName() : getName() + " •• " + last4;
	}

	public String getCardHolderName() {
		return str("holder");
	}

	/** "MM/YY" from the server's "YYYY-MM". */
	public String getExpireDateForCard() {
		String e = str("expire");
		// Strings shorter than seven characters pass through unchanged; otherwise characters 5–6
		// become the month and 2–3 the two-digit year.
		return e == null || e.length() < 7 ? e : e.substring(5, 7) + "/" + e.substring(2, 4);
	}

	public Type getType() {
		try {
			// valueOf throws for an unknown name, a lower-case name or a missing type, and every
			// such case falls back to UNKNOWN.
			return Type.valueOf(str("type"));
		} catch (RuntimeException e) {
			return Type.UNKNOWN;
		}
	}

	public Status getStatus() {
		// Anything but exactly "WORK", a missing status included, counts as CLOSE, so isActive and
		// isClose never agree.
		return "WORK".equals(str("status")) ? Status.WORK : Status.CLOSE;
	}

	public boolean isActive() {
		return getStatus() == Status.WORK;
	}

	@Override
	public boolean isClose() {
		return getStatus() == Status.CLOSE;
	}

	public boolean isVirtual() {
		return bool("isVirtual", false);
	}

	public boolean isDigitalCard() {
		return bool("isDigital", false);
	}

	public String getAuxInfoCode() {
		return str("auxInfoCode");
	}

	public Long getLoyaltyId() {
		// Checks for the key first because optLong would turn a missing or JSON null id into 0.
		return json.isNull("loyaltyId") || !json.has("loyaltyId") ? null : json.optLong("loyaltyId");
	}

	public Double getActualBonusBalance() {
		return dbl("bonusBalance");
	}

	public boolean emptyBonusBalance() {
		Double b = getActualBonusBalance();
		// A missing balance and a zero balance both count as empty.
		return b == null || b == 0;
	}

	/** The card's money: the balance of its account. */
	public Double getTotalSum() {
		return dbl("balance");
	}

	public long getAccountId() {
		return json.optLong("accountId");
	}

	public Account getAccount() {
		JSONObject a = json.optJSONObject("account");
		// Null without an account object; otherwise a new Account on every call.
		return a == null ? null : new Account(a);
	}

	public Limit getLimit() {
		JSONObject l = json.optJSONObject("limit");
		return l == null ? null : new Limit(l);
	}

	/** The programme's settings at this bank, when the card takes part in one. */
	public LoyaltySettings getLoyaltySettings(String bankId) {
		JSONObject l = json.optJSONObject("loyalty");
		// Null unless both a loyalty id and a loyalty object are present.
		return getLoyaltyId() == null || l == null ? null : new LoyaltySettings(l);
	}

	/** The wallet tokens of this card, as the wallet request answered them. */
	public void setAndroidPayTokens(ArrayList<String> tokens) {
		try {
			// The list is stored as a JSON array in the card's own data, where getAndroidPayTokens
			// reads it back. A null list makes put drop the key, so the getter then returns null.
			json.put("androidPayTokens", tokens == null ? null : new JSONArray(tokens));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public ArrayList<String> getAndroidPayTokens() {
		JSONArray a = json.optJSONArray("androidPayTokens");
		if (a == null) return null;
		ArrayList<String> tokens = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) tokens.add(a.optString(i));
		return tokens;
	}

	public boolean isCanLock() {
		// Locking needs a working card and is allowed when the flag is missing; unlocking is not.
		return getStatus() == Status.WORK && bool("canLock", true);
	}

	public boolean isCanUnlock() {
		return bool("canUnlock", false);
	}

	public boolean isAvailableSmsNotification() {
		// Unlike most flags here, a missing key means available.
		return bool("smsNotification", true);
	}

	public boolean isCardReissueEnabled() {
		return bool("reissueEnabled", false);
	}

	public boolean isChangePinEnabledByRequestOrUrl() {
		return bool("changePinEnabled", false);
	}

	public boolean isCashWithdrawalByQrCode() {
		return bool("cashByQr", false);
	}

	public boolean isAvailablePersonalLoyaltyCabinet() {
		return bool("loyaltyCabinet", false);
	}

	public boolean isAvailableOnlineCashback() {
		return bool("onlineCashback", false);
	}

	public boolean isDigitalCardAttributesEnabled() {
		return isDigitalCard() || isVirtual();
	}

	public boolean isSetVisaAlias() {
		return bool("visaAlias", false);
	}

	public boolean isShowLimitsAndTransScheme() {
		return bool("showLimits", false);
	}

	public boolean isShowTransSchemes() {
		return bool("showTransSchemes", false);
	}

	public boolean canChooseBonusCategories() {
		return getLoyaltyId() != null;
	}

	public boolean canChooseBonusTransfer() {
		// Choosing categories needs only a loyalty programme; a bonus transfer also needs a
		// non-zero bonus balance.
		return getLoyaltyId() != null && !emptyBonusBalance();
	}

	public static final Creator<Card> CREATOR = new Creator<Card>() {
		public Card createFromParcel(Parcel in) {
			// The inherited read gives back the card's JSON from the parcel, and the JSON
			// constructor wraps it.
			return new Card(read(in));
		}

		public Card[] newArray(int size) {
			return new Card[size];
		}
	};
}
