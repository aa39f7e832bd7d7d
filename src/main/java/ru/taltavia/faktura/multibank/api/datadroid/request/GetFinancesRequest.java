/*
 * Fetches the client's products in the given type mode and wraps the whole answer object in one
 * ProductsInfo. The request can also travel through a Parcel via CREATOR.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.model.ProductsInfo;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** The client's products (cards, accounts, deposits, loans, bonuses) as ProductsInfo. */
public class GetFinancesRequest extends Request {
	public static final String URL = "json/getFinances";
	public static final String BUNDLE_EXTRA_PRODUCT_RESPONSE = "com.ftc.faktura.extra.productResponse";

	public GetFinancesRequest(ProductsInfo.TypeMode mode) {
		super(URL, NetworkConnection.Method.POST);
		// The mode goes as its enum constant's name, so renaming a TypeMode constant changes what
		// the server receives.
		appendParameter("type", mode.name());
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		Bundle bundle = new Bundle();
		// ProductsInfo always gets an object, empty when the answer had none, so the bundle never
		// holds null here.
		bundle.putParcelable(BUNDLE_EXTRA_PRODUCT_RESPONSE, new ProductsInfo(json == null ? new JSONObject() : json));
		return bundle;
	}

	public static final Creator<GetFinancesRequest> CREATOR = new Creator<GetFinancesRequest>() {
		public GetFinancesRequest createFromParcel(Parcel in) {
			return new GetFinancesRequest(in);
		}

		public GetFinancesRequest[] newArray(int size) {
			return new GetFinancesRequest[size];
		}
	};

	/**
	 * Used only by CREATOR; the state is restored by Request's Parcel constructor.
	 */
	private GetFinancesRequest(Parcel in) {
		super(in);
	}
}
