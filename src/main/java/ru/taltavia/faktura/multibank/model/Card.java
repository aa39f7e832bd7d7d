package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;

import org.json.JSONObject;

/** A payment card: masked number, holder, expiry, status, and the account whose money it spends. */
public class Card extends Product implements PayProduct {
	public enum Status {WORK, CLOSE}

	public enum Type {MIR, VISA, MASTERCARD, UNIONPAY, UNKNOWN}

	public Card() {
	}

	public Card(JSONObject json) {
		super(json);
	}

	public String getPan() {
		return str("pan");
	}

	public String getFirst4Pan() {
		String pan = getPan();
		return pan == null || pan.length() < 4 ? pan : pan.substring(0, 4);
	}

	public String getLast4Pan() {
		String pan = getPan();
		return pan == null || pan.length() < 4 ? pan : pan.substring(pan.length() - 4);
	}

	public String getDetailName() {
		String last4 = getLast4Pan();
		return last4 == null ? getName() : getName() + " •• " + last4;
	}

	public String getCardHolderName() {
		return str("holder");
	}

	/** "MM/YY" from the server's "YYYY-MM". */
	public String getExpireDateForCard() {
		String e = str("expire");
		return e == null || e.length() < 7 ? e : e.substring(5, 7) + "/" + e.substring(2, 4);
	}

	public Type getType() {
		try {
			return Type.valueOf(str("type"));
		} catch (RuntimeException e) {
			return Type.UNKNOWN;
		}
	}

	public Status getStatus() {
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
		return json.isNull("loyaltyId") || !json.has("loyaltyId") ? null : json.optLong("loyaltyId");
	}

	public Double getActualBonusBalance() {
		return dbl("bonusBalance");
	}

	public boolean emptyBonusBalance() {
		Double b = getActualBonusBalance();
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
		return a == null ? null : new Account(a);
	}

	public boolean isCanLock() {
		return getStatus() == Status.WORK && bool("canLock", true);
	}

	public boolean isCanUnlock() {
		return bool("canUnlock", false);
	}

	public boolean isAvailableSmsNotification() {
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
		return getLoyaltyId() != null && !emptyBonusBalance();
	}

	public static final Creator<Card> CREATOR = new Creator<Card>() {
		public Card createFromParcel(Parcel in) {
			return new Card(read(in));
		}

		public Card[] newArray(int size) {
			return new Card[size];
		}
	};
}
