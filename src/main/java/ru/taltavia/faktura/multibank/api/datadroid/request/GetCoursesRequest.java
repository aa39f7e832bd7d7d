/*
 * Fetches exchange rates for one bank, chosen by BIC, and optionally its notes. parse collects
 * every "rates" element into a CurrencyRate. Only when an "infoBlock" object came back does it add
 * an InfoBlock of its top and bottom texts. The request is Parcelable through CREATOR and the
 * private Parcel constructor, which defer to Request's own Parcel constructor.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.model.CurrencyRate;
import ru.taltavia.faktura.multibank.model.InfoBlock;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/**
 * The rates of the bank with this BIC (open before log-in): the list under
 * BUNDLE_EXTRA_RATES and, when asked for, the bank's notes under "infoBlock".
 */
public class GetCoursesRequest extends Request {
	public static final String URL = "json/getCourses";
	public static final String BUNDLE_EXTRA_RATES = "com.ftc.faktura.extra.CurrencyRateResponse";
	public static final String BUNDLE_EXTRA_INFO_BLOCK = "infoBlock";

	/**
	 * @param cash      the rates for cash instead of those for card and account operations
	 * @param infoBlock also the bank's notes to its rates
	 */
	public GetCoursesRequest(String bic, boolean cash, boolean infoBlock) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("bic", bic);
		// Both flags are always sent, false included.
		appendParameter("cash", cash);
		appendParameter("infoBlock", infoBlock);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		ArrayList<CurrencyRate> rates = new ArrayList<>();
		// A success with no object leaves an empty rates list, and the info block is then absent
		// too.
		JSONArray list = json == null ? null : json.optJSONArray("rates");
		for (int i = 0; list != null && i < list.length(); i++)
			rates.add(new CurrencyRate(list.getJSONObject(i)));
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(BUNDLE_EXTRA_RATES, rates);
		JSONObject info = json == null ? null : json.optJSONObject("infoBlock");
		if (info != null)
			bundle.putParcelable(BUNDLE_EXTRA_INFO_BLOCK, new InfoBlock(opt(info, "topInfoBlock"), opt(info, "bottomInfoBlock")));
		return bundle;
	}

	private static String opt(JSONObject json, String name) {
		// isNull is checked first because optString turns an explicit JSON null into the text
		// "null"; this way both a missing text and a null text come out as null.
		return json.isNull(name) ? null : json.optString(name, null);
	}

	/**
	 * Rebuilds the request from a Parcel through the private constructor.
	 */
	public static final Creator<GetCoursesRequest> CREATOR = new Creator<GetCoursesRequest>() {
		public GetCoursesRequest createFromParcel(Parcel in) {
			return new GetCoursesRequest(in);
		}

		public GetCoursesRequest[] newArray(int size) {
			return new GetCoursesRequest[size];
		}
	};

	private GetCoursesRequest(Parcel in) {
		super(in);
	}
}
