/*
 * Asks the bank for the card's payment tokens, by product id, and returns them as an ArrayList of
 * strings keyed by the URL constant.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;
import ru.taltavia.faktura.multibank.model.Card;
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** The card's Google Pay tokens known to the bank, as a list of strings under the URL. */
public class GetAndroidPayCardTokensRequest extends Request {
	public static final String URL = "json/getAndroidPayCardTokens";

	public GetAndroidPayCardTokensRequest(Card card) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("productId", card.getProductId());
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		// With no object the list is empty, not absent, so readers always find a list under URL.
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		java.util.ArrayList<String> tokens = new java.util.ArrayList<>();
		org.json.JSONArray list = json.optJSONArray("tokens");
		// optString turns each element into text, so a numeric entry is still added as its string
		// form; no "tokens" gives an empty list.
		for (int i = 0; list != null && i < list.length(); i++) tokens.add(list.optString(i));
		bundle.putStringArrayList(URL, tokens);
		return bundle;
	}
}
