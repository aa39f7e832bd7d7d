/*
 * Fetches subscription charges. parse checks the answer's code, then turns each element of
 * "charges" into a SubscriptionCharges in a parcelable list under "chargesList".
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;

import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;
import ru.taltavia.faktura.multibank.model.SubscriptionCharges;
/** The subscription charges the client is to pay. */
public class ChargesRequest extends Request {
	public static final String URL = "json/getCharges";

	public ChargesRequest() {
		super(URL, NetworkConnection.Method.POST);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		// A success with no object gives an empty JSONObject, so the bundle then holds an empty
		// list, never null.
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		JSONArray a = json.optJSONArray("charges");
		ArrayList<SubscriptionCharges> charges = new ArrayList<>();
		// getJSONObject throws JSONException for an element that is not an object, which fails the
		// whole parse rather than skipping that element.
		for (int i = 0; a != null && i < a.length(); i++) charges.add(new SubscriptionCharges(a.getJSONObject(i)));
		bundle.putParcelableArrayList("chargesList", charges);
		return bundle;
	}
}
