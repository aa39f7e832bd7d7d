/*
 * Fetches the bank's closing form for one deposit, by id, and wraps the answer's object in a
 * DepositCloseForm under URL.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.model.DepositCloseForm;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** The bank's form to close the deposit, as a DepositCloseForm under the URL. */
public class DepositCloseFormRequest extends Request {
	public static final String URL = "json/depositCloseForm";

	public DepositCloseFormRequest(long depositId) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("depositId", depositId);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		Bundle bundle = new Bundle();
		// Unlike most parsers here, a success with no object stores null rather than a form built
		// from an empty object. Callers must therefore handle a null DepositCloseForm.
		bundle.putParcelable(URL, json == null ? null : new DepositCloseForm(json));
		return bundle;
	}
}
