/*
 * Collects what the client chose for closing a deposit and turns it into a Gson JsonObject for the
 * request. It starts with one Item per form account, holding only the currency and the source
 * account. The caller then sets the reason once, and each Item's bank kind and target account.
 * toJson writes every value, and unset ones are added as JSON null.
 */
package ru.taltavia.faktura.multibank.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The close of a deposit as sent: the reason and, per account, where its money goes. */
public class DepositCloseServiceForm {
	private String reasonId;
	private String reasonComment;
	/**
	 * One item per account given to the constructor, in the same order. The list is final, but its
	 * items are changed in place.
	 */
	private final List<Item> accounts = new ArrayList<>();

	DepositCloseServiceForm(List<DepositCloseFormAccount> formAccounts) {
		for (DepositCloseFormAccount a : formAccounts)
			accounts.add(new Item(a.getCurrencyCode(), a.getNumber()));
	}

	/**
	 * Reason and comment are set together, so a second call replaces both.
	 */
	public void setReasonId(String reasonId, String comment) {
		this.reasonId = reasonId;
		this.reasonComment = comment;
	}

	public List<Item> getAccounts() {
		// Returns the live list, so the items changed through it are the ones toJson writes.
		return accounts;
	}

	public JsonObject toJson() {
		JsonObject o = new JsonObject();
		o.addProperty("reasonId", reasonId);
		o.addProperty("reasonComment", reasonComment);
		JsonArray list = new JsonArray();
		for (Item i : accounts) list.add(i.toJson());
		o.add("accounts", list);
		return o;
	}

	public static class Item {
		private final String currencyCode;
		private final String fromAccount;
		private DepositCloseFormAccount.Bank.BankKind bankKind;
		private String account;
		private String userBank;

		Item(String currencyCode, String fromAccount) {
			this.currencyCode = currencyCode;
			this.fromAccount = fromAccount;
		}

		public String getCurrencyCode() {
			return currencyCode;
		}

		public void setBankKind(DepositCloseFormAccount.Bank.BankKind bankKind) {
			this.bankKind = bankKind;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		/** An account at a bank the client names. */
		public void setUserAccount(String bank, String account) {
			this.userBank = bank;
			// Also sets the account, so no separate setAccount call is needed for a bank the
			// client names.
			this.account = account;
		}

		JsonObject toJson() {
			JsonObject o = new JsonObject();
			o.addProperty("currencyCode", currencyCode);
			o.addProperty("fromAccount", fromAccount);
			// The kind goes out as its constant name, for example OWN, or as JSON null when none
			// was set.
			o.addProperty("bankKind", bankKind == null ? null : bankKind.name());
			o.addProperty("account", account);
			o.addProperty("userBank", userBank);
			return o;
		}
	}
}
