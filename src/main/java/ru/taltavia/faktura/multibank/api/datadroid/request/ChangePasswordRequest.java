/*
 * Sends the temporary-password change as a login call. A LoginRequest is built only to borrow its
 * parameters and its parser, and this request posts them to the login URL.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;

import org.json.JSONException;

import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/**
 * The change of a temporary password on the way in: the log-in with the last login and the new
 * password (LoginRequest.loginAndChangePassword); the answer is that log-in's LoginResponse under
 * "saved_bundle_data".
 */
public class ChangePasswordRequest extends Request {
	private final LoginRequest login;

	/** @param passwords old, new and repeated password */
	public ChangePasswordRequest(String[] passwords) {
		super(LoginRequest.URL, NetworkConnection.Method.POST);
		login = LoginRequest.loginAndChangePassword(passwords);
		// The request body is exactly the login's parameters; this class adds none of its own.
		parameters.addAll(login.getParameters());
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		// The answer is read exactly as a login answer.
		return login.parse(requestResult);
	}
}
