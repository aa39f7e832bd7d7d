/*
 * Turns the server's raw JSON answer into either its object or an exception. The request parsers
 * in this package pass their answer through processErrors before reading any field. A request may
 * check the result code first, and may turn an error code into a result through
 * VerifyErrorListener.
 */
package ru.taltavia.faktura.multibank.api.datadroid.handler;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.request.Request;
import ru.taltavia.faktura.network.exception.CustomRequestException;

/**
 * Reads the server's answer {@code {resultCode, message?, object?}}: resultCode 0 gives the
 * object; any other code is raised as a CustomRequestException with that code and message.
 */
public class ErrorHandler {

	/**
	 * A request that turns some error answers into a result: verifyError gets the code and the
	 * answer's object and returns the result bundle, or null to keep it an error.
	 */
	public interface VerifyErrorListener {
		Bundle verifyError(int errorCode, JSONObject requestData);
	}

	/**
	 * An error answer that a VerifyErrorListener turned into a result: it is delivered as the
	 * request's result (its details), not as an error.
	 */
	public static class VerifiedErrorResult extends CustomRequestException {
		public VerifiedErrorResult(int errorCode, String message, Bundle result) {
			super(errorCode, message);
			setDetails(result);
		}
	}

	/**
	 * No request is given, so neither code verification nor error rescue happens.
	 */
	public static JSONObject processErrors(String raw) throws JSONException, CustomRequestException {
		return processErrors(raw, null, false);
	}

	/**
	 * @param request    the request answered; it verifies the code when verify is set, and it may
	 *                   be a VerifyErrorListener
	 * @param verify     pass the result code to request.verifyCode first
	 */
	public static JSONObject processErrors(String raw, Object request, boolean verify) throws JSONException, CustomRequestException {
		JSONObject answer = new JSONObject(raw);
		// A missing resultCode counts as 0, so such an answer is a success and returns null when
		// "object" is absent too.
		int code = answer.optInt("resultCode", 0);
		JSONObject object = answer.optJSONObject("object");
		// Runs before the success return, so verifyCode sees every code, 0 included.
		if (verify && request instanceof Request)
			((Request) request).verifyCode(code);
		if (code == 0)
			return object;
		// isNull is checked first because optString turns an explicit JSON null into the text
		// "null".
		String message = answer.isNull("message") ? null : answer.optString("message", null);
		if (request instanceof VerifyErrorListener) {
			// The listener always gets a JSONObject, empty when the answer had none. For example,
			// code 5 with a non-null bundle is thrown as VerifiedErrorResult, which RequestManager
			// delivers as an ordinary result.
			Bundle result = ((VerifyErrorListener) request).verifyError(code, object == null ? new JSONObject() : object);
			if (result != null)
				throw new VerifiedErrorResult(code, message, result);
		}
		throw new CustomRequestException(code, message);
	}
}
