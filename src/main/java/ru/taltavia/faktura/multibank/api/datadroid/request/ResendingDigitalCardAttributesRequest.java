/*
 * Posts a card's product id and returns the server's "message" text in the Bundle, as an empty
 * string when the answer has none.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** Asks the bank to send the digital card's details to the client; "message" says where they went. */
public class ResendingDigitalCardAttributesRequest extends Request {
	public static final String URL = "json/resendingDigitalCardAttributes";

	public ResendingDigitalCardAttributesRequest(String productId) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("productId", productId);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		// Because of the empty-string default, callers get a non-null message even when
		// processErrors returns null, so they should test for emptiness rather than null.
		bundle.putString("message", json.optString("message", ""));
		return bundle;
	}
}
