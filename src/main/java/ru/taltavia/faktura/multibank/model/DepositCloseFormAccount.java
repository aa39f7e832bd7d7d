/*
 * Reads one deposit account's payout options from the JSON held by the Account base. Each entry of
 * "banks" becomes a Bank whose kind decides which other values matter. toAccounts lists the
 * client's own accounts to pick from, toAccount names the fixed account elsewhere, and getName
 * takes a label from resources when the server sends none. DepositCloseServiceForm.Item takes a
 * BankKind, so a kind read here can be sent back by its constant name.
 */
package ru.taltavia.faktura.multibank.model;

import android.content.Context;
import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.SelectItem;

/** One currency account of a deposit being closed, and where its money may go. */
public class DepositCloseFormAccount extends Account {

	public DepositCloseFormAccount(JSONObject json) {
		super(json);
	}

	/** The ways the money may go: the client's own account, the given account elsewhere, any account. */
	public List<Bank> getBanks() {
		return list(json.optJSONArray("banks"), Bank::new);
	}

	public static class Bank {
		public enum BankKind {
			OWN, OTHER, USER_INPUT;

			/** The kind by its name; null for none or an unknown one. */
			public static BankKind getKind(String name) {
				// Exact, case-sensitive match on the constant name, so "own" yields null. A
				// missing kind also yields null, because optString turns it into a name that
				// matches no constant.
				for (BankKind kind : values())
					if (kind.name().equals(name)) return kind;
				return null;
			}
		}

		private final JSONObject json;

		Bank(JSONObject json) {
			// Null becomes an empty object, so the getters fall back to their defaults.
			this.json = json == null ? new JSONObject() : json;
		}

		public BankKind getKind() {
			return BankKind.getKind(json.optString("kind"));
		}

		public String getName(Context context) {
			// A non-null name from the server always wins. Only without one does the kind pick a
			// resource text, and USER_INPUT falls to the default branch.
			if (!json.isNull("name") && json.has("name")) return json.optString("name");
			switch (getKind()) {
				case OWN:
					return context.getString(R.string.details_close_to_own);
				case OTHER:
					return context.getString(R.string.details_close_to_other);
				default:
					return context.getString(R.string.details_close_to_any);
			}
		}

		/** The client's accounts the money may go to (OWN): number and name. */
		public List<SelectItem> getToAccounts() {
			List<SelectItem> items = new ArrayList<>();
			JSONArray a = json.optJSONArray("toAccounts");
			for (int i = 0; a != null && i < a.length(); i++) {
				JSONObject o = a.optJSONObject(i);
				// Each item's value is the account number, and its label is the name followed by
				// the number. For example, name "Main" and number "123" give the label "Main 123".
				// A missing array gives an empty list.
				items.add(new SelectItem(o.optString("number"), o.optString("name") + " " + o.optString("number")));
			}
			return items;
		}

		/** The account elsewhere the money goes to (OTHER). */
		public String getToAccount() {
			// Null both for a missing key and for JSON null.
			return json.isNull("toAccount") ? null : json.optString("toAccount", null);
		}

		public boolean isCanChangeAccount() {
			return json.optBoolean("canChangeAccount", false);
		}
	}

	public static final Creator<DepositCloseFormAccount> CREATOR = new Creator<DepositCloseFormAccount>() {
		public DepositCloseFormAccount createFromParcel(Parcel in) {
			// Rebuilt from the JSON object that read takes from the parcel.
			return new DepositCloseFormAccount(read(in));
		}

		public DepositCloseFormAccount[] newArray(int size) {
			return new DepositCloseFormAccount[size];
		}
	};
}
