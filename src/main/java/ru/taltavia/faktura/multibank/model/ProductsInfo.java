/*
 * Builds the product lists from the finances JSON in one pass during construction. Accounts are
 * built first: each gets a copy holding its loan, its own cards and a limit block. That copy is
 * stored by id, so the card loop can attach the same enriched account to each card. Deposits get
 * the plain account, while loans and other banks' cards stay as sent. The public lists are filled
 * only here. Parcelling writes the JSON the object was built from, and the creator reruns the
 * whole build.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The client's products from the finances answer. Each card carries its account, each account
 * its cards and its loan, each deposit its account.
 */
public class ProductsInfo implements Parcelable {
	/** Which products the finances request asks for. */
	public enum TypeMode {ALL, CARDS, ACCOUNTS, DEPOSITS, LOANS}

	private final JSONObject json;
	public final ArrayList<Account> accounts = new ArrayList<>();
	public final ArrayList<Card> cards = new ArrayList<>();
	public final ArrayList<Deposit> deposits = new ArrayList<>();
	public final ArrayList<Loan> loans = new ArrayList<>();
	public final ArrayList<B2PCard> b2pCards = new ArrayList<>();
	private final ArrayList<BonusTotal> bonusTotals = new ArrayList<>();

	public ProductsInfo(JSONObject json) throws JSONException {
		this.json = json;
		// Each missing array reads as empty, so a partial answer still builds.
		JSONArray acc = array("accounts"), crd = array("cards"), dep = array("deposits"), ln = array("loans"), bon = array("bonuses");
		// an account carries its cards, each card its account (with the account's cards, each of
		// them with the account), so that a card's account finds the card again
		JSONObject full = new JSONObject();
		for (int i = 0; i < acc.length(); i++) {
			// A copy, so the puts below leave the server's arrays, which are what gets parcelled,
			// unchanged.
			JSONObject a = new JSONObject(acc.getJSONObject(i).toString());
			for (int j = 0; j < ln.length(); j++)
				if (ln.getJSONObject(j).optLong("accountId") == a.optLong("id")) a.put("loan", ln.getJSONObject(j));
			JSONArray own = new JSONArray();
			for (int j = 0; j < crd.length(); j++)
				if (crd.getJSONObject(j).optLong("accountId") == a.optLong("id"))
					own.put(new JSONObject(crd.getJSONObject(j).toString()).put("account", a).put("limit", limit(a, null)));
			// Copied again so the cards array is not added to the account object that the inner
			// cards hold.
			JSONObject withCards = new JSONObject(a.toString());
			withCards.put("cards", own);
			withCards.put("limits", new JSONArray().put(limit(a, own)));
			// Keyed by the id as text, e.g. 17 becomes "17", which is how the card loop looks it
			// up.
			full.put(String.valueOf(a.optLong("id")), withCards);
			accounts.add(new Account(withCards));
		}
		for (int i = 0; i < crd.length(); i++) {
			JSONObject c = new JSONObject(crd.getJSONObject(i).toString());
			// A card whose account is not among the accounts keeps neither an account nor a limit.
			JSONObject a = full.optJSONObject(String.valueOf(c.optLong("accountId")));
			if (a != null) {
				c.put("account", a);
				c.put("limit", limit(a, null));
			}
			cards.add(new Card(c));
		}
		for (int i = 0; i < dep.length(); i++) {
			JSONObject d = new JSONObject(dep.getJSONObject(i).toString());
			// Searches the raw accounts array, so a deposit's account has no cards, loan or
			// limits.
			JSONObject a = find(acc, d.optLong("accountId"));
			if (a != null) d.put("account", a);
			deposits.add(new Deposit(d));
		}
		for (int i = 0; i < ln.length(); i++)
			loans.add(new Loan(ln.getJSONObject(i)));
		JSONArray other = array("b2pCards");
		for (int i = 0; i < other.length(); i++)
			b2pCards.add(new B2PCard(other.getJSONObject(i)));
		for (int i = 0; i < bon.length(); i++)
			bonusTotals.add(new BonusTotal(bon.getJSONObject(i)));
	}

	/** An account's balance in its currency, for its cards. */
	private static JSONObject limit(JSONObject account, JSONArray cards) throws JSONException {
		// Builds one amount entry from the account's currency and balance, with a balance of 0
		// when absent. For example, currency RUB with balance 100.5 gives amounts [{currency RUB,
		// amount 100.5}], and the cards array is added when cards is given.
		JSONObject amount = new JSONObject().put("currency", account.optString("currency")).put("amount", account.optDouble("balance", 0));
		JSONObject limit = new JSONObject().put("amounts", new JSONArray().put(amount));
		return cards == null ? limit : limit.put("cards", cards);
	}

	private JSONArray array(String name) {
		JSONArray a = json.optJSONArray(name);
		return a == null ? new JSONArray() : a;
	}

	private static JSONObject find(JSONArray list, long id) throws JSONException {
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).optLong("id") == id) return list.getJSONObject(i);
		return null;
	}

	public ArrayList<Account> getAccounts() {
		return accounts;
	}

	public ArrayList<Card> getCards() {
		return cards;
	}

	public ArrayList<Deposit> getDeposits() {
		return deposits;
	}

	public ArrayList<Loan> getLoans() {
		return loans;
	}

	public ArrayList<B2PCard> getB2pCards() {
		return b2pCards;
	}

	/** Cards, other banks' cards, accounts, deposits and loans, in that order. */
	public ArrayList<Product> getAllProducts() {
		ArrayList<Product> all = new ArrayList<>(cards);
		all.addAll(b2pCards);
		all.addAll(accounts);
		all.addAll(deposits);
		all.addAll(loans);
		return all;
	}

	public Account getAccountById(long id) {
		for (Account a : accounts)
			if (a.getId() == id) return a;
		return null;
	}

	public BonusTotal getBonusTotalById(Long loyaltyId) {
		if (loyaltyId == null) return null;
		for (BonusTotal b : bonusTotals)
			if (b.getLoyaltyId() == loyaltyId) return b;
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<ProductsInfo> CREATOR = new Creator<ProductsInfo>() {
		public ProductsInfo createFromParcel(Parcel in) {
			try {
				return new ProductsInfo(new JSONObject(in.readString()));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		public ProductsInfo[] newArray(int size) {
			return new ProductsInfo[size];
		}
	};
}
