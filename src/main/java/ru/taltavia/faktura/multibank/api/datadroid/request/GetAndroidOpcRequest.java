/*
 * Requests the card's OPC by its product id and passes the answer's "opc" string through
 * unchanged.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;
import ru.taltavia.faktura.multibank.model.Card;
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** The card's encrypted data (OPC) that Google Pay takes to add the card, under "opc". */
public class GetAndroidOpcRequest extends Request {
	public static final String URL = "json/getAndroidOpc";

	public GetAndroidOpcRequest(Card card) {
		super(URL, NetworkConnection.Method.POST);
		// Only the product id is sent; nothing else of the Card is used.
		appendParameter("productId", card.getProductId());
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		// A missing object or a missing "opc" both leave null under "opc", since optString is
		// given null as its fallback.
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		bundle.putString("opc", json.optString("opc", null));
		return bundle;
	}
}
