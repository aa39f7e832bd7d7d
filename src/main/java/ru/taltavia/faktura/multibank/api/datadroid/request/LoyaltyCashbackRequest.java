/*
 * Posts the id of a PFM operation and returns the server's JSON answer as raw text, keyed by the
 * URL, leaving its interpretation to the caller. The request is Parcelable through CREATOR.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** Asks the bank to pay an operation back from the loyalty programme's bonuses. */
public class LoyaltyCashbackRequest extends Request {
	public static final String URL = "json/loyaltyCashback";

	public LoyaltyCashbackRequest(long pfmOperationId) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("pfmOperationId", pfmOperationId);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		Bundle bundle = new Bundle();
		// The key is the URL constant itself. A null processErrors result stores null, not an
		// empty string, so readers must check for it.
		bundle.putString(URL, json == null ? null : json.toString());
		return bundle;
	}

	public static final Creator<LoyaltyCashbackRequest> CREATOR = new Creator<LoyaltyCashbackRequest>() {
		public LoyaltyCashbackRequest createFromParcel(Parcel in) {
			return new LoyaltyCashbackRequest(in);
		}

		public LoyaltyCashbackRequest[] newArray(int size) {
			return new LoyaltyCashbackRequest[size];
		}
	};

	/**
	 * Restores only the base state, whose parameters already hold pfmOperationId.
	 */
	private LoyaltyCashbackRequest(Parcel in) {
		super(in);
	}
}
