/*
 * Asks the server to refresh one account's loan data, and returns that account under the URL as
 * key. The account is picked by id from the ProductsInfo the answer holds.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;
import ru.taltavia.faktura.multibank.model.ProductsInfo;
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** The account afresh (its cards and loan included) after the bank updated the loan's figures; the Account under the URL. */
public class RefreshLoanInfoRequest extends Request {
	public static final String URL = "json/refreshLoanInfo";

	public RefreshLoanInfoRequest(long accountId, Long loanId) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("accountId", accountId);
		// A null loanId is appended with a null value and reads back as null.
		appendParameter("loanId", loanId);
	}

	private long getAccountId() {
		// The id is read back from the parameters it was sent with, so parse needs no extra field.
		// The constructor always appends accountId, so the value parsed here is never missing.
		return Long.parseLong(getParameterValue("accountId"));
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		bundle.putParcelable(URL, new ProductsInfo(json).getAccountById(getAccountId()));
		return bundle;
	}
}
