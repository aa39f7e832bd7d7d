/*
 * Fetches the documents awaiting signature. After the code check, each element of "documents"
 * becomes a DocToSign in a parcelable list under BUNDLE_EXTRA_DOCUMENTS.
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
import ru.taltavia.faktura.multibank.model.DocToSign;
/** The documents waiting for the client's signature. */
public class GetDocumentsForSignRequest extends Request {
	public static final String URL = "json/getDocumentsForSign";
	public static final String BUNDLE_EXTRA_DOCUMENTS = "documentsForSign";

	public GetDocumentsForSignRequest() {
		super(URL, NetworkConnection.Method.POST);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		// No object means an empty list is stored, so readers never get null for this key.
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		JSONArray a = json.optJSONArray("documents");
		ArrayList<DocToSign> documents = new ArrayList<>();
		// getJSONObject throws JSONException on a non-object element, failing the parse;
		// RequestManager then reports it as a "Bad answer" connection error.
		for (int i = 0; a != null && i < a.length(); i++) documents.add(new DocToSign(a.getJSONObject(i)));
		bundle.putParcelableArrayList(BUNDLE_EXTRA_DOCUMENTS, documents);
		return bundle;
	}
}
