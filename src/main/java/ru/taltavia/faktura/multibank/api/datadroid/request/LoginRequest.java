/*
 * Sends login and password, and returns the server's answer wrapped as a LoginResponse parcelable.
 * A successful log-in, meaning one with a session id, stores the selected bank, its settings and
 * the user's phone, email and name in static holders for the rest of the app. The static lastLogin
 * and lastPassword remember the most recent credentials, so loginAndChangePassword can log in
 * again when the old password is not re-entered. A successful log-in that also carries a new
 * password updates lastPassword.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.datamanager.BanksHelper;
import ru.taltavia.faktura.multibank.model.LoginResponse;
import ru.taltavia.faktura.multibank.model.User;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/**
 * Log-in with login and password; the answer (a LoginResponse under "saved_bundle_data") opens the
 * session, or says that a temporary password must be changed first. loginAndChangePassword logs in
 * with the last login and sets a new password in the same step.
 */
public class LoginRequest extends Request {
	public static final String URL = "json/login";
	/**
	 * Static, so shared by every instance and overwritten by each new LoginRequest, including
	 * those built by loginAndChangePassword. The Parcel constructor does not touch them.
	 */
	private static String lastLogin;
	private static String lastPassword;

	public LoginRequest(String login, String password) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("login", login);
		appendParameter("password", password);
		lastLogin = login;
		lastPassword = password;
	}

	/**
	 * @param passwords old, new and repeated password, as ChangePasswordFragment gives them; a null
	 *                  old one (its field hidden) means the password of the last log-in.
	 */
	public static LoginRequest loginAndChangePassword(String[] passwords) {
		// Relies on lastLogin, so an earlier LoginRequest must have been created; without one, the
		// login parameter is null. passwords must hold at least three entries.
		LoginRequest request = new LoginRequest(lastLogin, passwords[0] != null ? passwords[0] : lastPassword);
		request.appendParameter("newPassword", passwords[1]);
		request.appendParameter("repeatPassword", passwords[2]);
		return request;
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		LoginResponse response = new LoginResponse(json == null ? new JSONObject() : json);
		// Example: an answer without a session id, such as one asking for a password change,
		// leaves the bank and user holders as they were.
		if (response.getSessionId() != null) {
			BanksHelper.setSelectedBankId(response.getBankId());
			BanksHelper.setSelectedBankSettings(json.optJSONObject("bank"));
			User.USER_PHONE = response.getPhone();
			User.USER_EMAIL = response.getEmail();
			User.USER_FIO = response.getFio();
		}
		// The new password becomes the remembered one only after a successful log-in, so a failed
		// change keeps the old password for the next try.
		if (getParameterValue("newPassword") != null && response.getSessionId() != null)
			lastPassword = getParameterValue("newPassword");
		Bundle bundle = new Bundle();
		bundle.putParcelable("saved_bundle_data", response);
		return bundle;
	}

	public static final Creator<LoginRequest> CREATOR = new Creator<LoginRequest>() {
		public LoginRequest createFromParcel(Parcel in) {
			return new LoginRequest(in);
		}

		public LoginRequest[] newArray(int size) {
			return new LoginRequest[size];
		}
	};

	private LoginRequest(Parcel in) {
		super(in);
	}
}
