/*
 * Wraps the bank's JSON for closing a deposit and reads every value from it on demand, with
 * nothing cached. The accounts and reasons come from JSON arrays. getServiceForm turns the
 * accounts into the request the client fills in. The form is parcelled as its JSON text and parsed
 * back on the other side.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** The bank's form to close a deposit: its accounts, the reasons to choose from and the agreement. */
public class DepositCloseForm implements Parcelable {
	private final JSONObject json;

	public DepositCloseForm(JSONObject json) {
		// A null JSON becomes an empty object, so the flag and agreement getters return their
		// defaults instead of throwing.
		this.json = json == null ? new JSONObject() : json;
	}

	public boolean isCalcAvailable() {
		return json.optBoolean("calcAvailable", false);
	}

	/** The deposit's term is over. */
	public boolean isExpired() {
		return json.optBoolean("expired", false);
	}

	public List<DepositCloseFormAccount> getAccounts() {
		return Product.list(json.optJSONArray("accounts"), DepositCloseFormAccount::new);
	}

	public List<Reason> getReasons() {
		return Product.list(json.optJSONArray("reasons"), Reason::new);
	}

	public Reason getReason(String id) {
		// Linear search that returns the first reason whose id equals the given one. It returns
		// null when nothing matches, including for a null id.
		for (Reason r : getReasons())
			if (r.getId().equals(id)) return r;
		return null;
	}

	public String getAgreement() {
		// isNull is true both for a missing key and for JSON null, so either gives null rather
		// than text.
		return json.isNull("agreement") ? null : json.optString("agreement", null);
	}

	/** What is sent to close the deposit: one entry per account, filled in from the form. */
	public DepositCloseServiceForm getServiceForm() {
		// Builds a new request on each call. Keep the one returned and fill it in, since a later
		// call starts blank again.
		return new DepositCloseServiceForm(getAccounts());
	}

	public static class Reason {
		private final JSONObject json;

		Reason(JSONObject json) {
			this.json = json;
		}

		public String getId() {
			return json.optString("id");
		}

		public String getName() {
			return json.optString("name");
		}

		/** The reason needs the client's words. */
		public boolean isNeedClarify() {
			return json.optBoolean("needClarify", false);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Creator<DepositCloseForm> CREATOR = new Creator<DepositCloseForm>() {
		public DepositCloseForm createFromParcel(Parcel in) {
			try {
				// The whole form travels as one JSON string, written by writeToParcel and parsed
				// here.
				return new DepositCloseForm(new JSONObject(in.readString()));
			} catch (JSONException e) {
				// Malformed text ends in an unchecked exception, because createFromParcel can't
				// throw the checked JSONException.
				throw new IllegalStateException(e);
			}
		}

		public DepositCloseForm[] newArray(int size) {
			return new DepositCloseForm[size];
		}
	};
}
