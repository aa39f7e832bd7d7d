/*
 * Copies the log-in answer's values out of the JSON once at construction, so it holds plain fields
 * and no JSON. The bank's id and name come from a nested bank object. Parcelling writes the seven
 * strings and then the two flags as 1 or 0. The private Parcel constructor reads them back in
 * exactly that order, so a new field must go in the same place in both.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The log-in answer: the session, the client's name and contacts, the bank; or, for a temporary
 * password, only that the password must be changed first.
 */
public class LoginResponse implements Parcelable {
	private final String sessionId;
	private final String login;
	private final String fio;
	private final String phone;
	private final String email;
	private final String bankId;
	private final String bankName;
	private final boolean needChangePassword;
	private final boolean passwordChanged;

	public LoginResponse(JSONObject json) {
		// json must not be null here. Missing keys give null for text and false for flags.
		sessionId = opt(json, "sessionId");
		login = opt(json, "login");
		fio = opt(json, "fio");
		phone = opt(json, "phone");
		email = opt(json, "email");
		JSONObject bank = json.optJSONObject("bank");
		// Without a bank object, both bank values are null.
		bankId = bank == null ? null : opt(bank, "id");
		bankName = bank == null ? null : opt(bank, "name");
		needChangePassword = json.optBoolean("needChangePassword");
		passwordChanged = json.optBoolean("passwordChanged");
	}

	private static String opt(JSONObject json, String name) {
		// Null for a missing key or JSON null; other values come back as their text.
		return json.isNull(name) ? null : json.optString(name, null);
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getLogin() {
		return login;
	}

	public String getFio() {
		return fio;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getBankId() {
		return bankId;
	}

	public String getBankName() {
		return bankName;
	}

	/** Logged in with a temporary password: no session until a new password is set. */
	public boolean isNeedChangePassword() {
		return needChangePassword;
	}

	public boolean isPasswordChanged() {
		return passwordChanged;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sessionId);
		dest.writeString(login);
		dest.writeString(fio);
		dest.writeString(phone);
		dest.writeString(email);
		dest.writeString(bankId);
		dest.writeString(bankName);
		dest.writeInt(needChangePassword ? 1 : 0);
		dest.writeInt(passwordChanged ? 1 : 0);
	}

	private LoginResponse(Parcel in) {
		sessionId = in.readString();
		login = in.readString();
		fio = in.readString();
		phone = in.readString();
		email = in.readString();
		bankId = in.readString();
		bankName = in.readString();
		// Any value but 1 reads as false, matching the 1 or 0 that writeToParcel writes.
		needChangePassword = in.readInt() == 1;
		passwordChanged = in.readInt() == 1;
	}

	public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
		public LoginResponse createFromParcel(Parcel in) {
			return new LoginResponse(in);
		}

		public LoginResponse[] newArray(int size) {
			return new LoginResponse[size];
		}
	};
}
