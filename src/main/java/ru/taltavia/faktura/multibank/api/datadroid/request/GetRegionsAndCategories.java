/*
 * Fetches the bank's payment category codes, joins them into one comma-separated string and stores
 * it for the selected bank through ServicesDbHelper.saveCategories. It then raises a static flag
 * so callers can tell the categories were refreshed while this process runs. The returned Bundle
 * is always empty, so the data reaches the app only through the database.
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
import ru.taltavia.faktura.multibank.api.db.ServicesDbHelper;
/** The bank's payment categories; kept by ServicesDbHelper for the payments grid. */
public class GetRegionsAndCategories extends Request {
	public static final String URL = "json/getRegionsAndCategories";

	/**
	 * Static, so it is shared by all instances. Nothing here sets it back to false, so once any
	 * instance has parsed an answer, isUpdated stays true until the process ends.
	 */
	private static boolean updated;

	/** The categories were loaded since the app started. */
	public static boolean isUpdated() {
		return updated;
	}

	public GetRegionsAndCategories() {
		super(URL, NetworkConnection.Method.POST);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		JSONArray a = json.optJSONArray("categories");
		StringBuilder codes = new StringBuilder();
		// Example: ["A","B","C"] becomes "A,B,C". A missing or empty array gives an empty string,
		// which is still saved over the bank's earlier codes.
		for (int i = 0; a != null && i < a.length(); i++) codes.append(i == 0 ? "" : ",").append(a.getString(i));
		ServicesDbHelper.saveCategories(codes.toString());
		updated = true;
		return bundle;
	}
}
