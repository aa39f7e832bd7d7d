/*
 * Fetches the free-document types the client may send, optionally narrowed by product kind and
 * branch, and returns them as groups per branch.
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
import ru.taltavia.faktura.multibank.model.freedoc.FreeDocTypeGroupByFilial;
/** The types of free documents the client can send, grouped by branch. */
public class GetFreeDocTypesRequest extends Request {
	public static final String URL = "json/getFreeDocTypes";
	/** The product kinds that have their own free documents. */
	public enum Type {CARDS_AND_ACCOUNTS, DEPOSIT, CREDIT}

	public GetFreeDocTypesRequest(String type, String filialId, boolean all) {
		super(URL, NetworkConnection.Method.POST);
		// type and filialId are sent only when non-null, so null means no filter on that field;
		// all is always sent.
		if (type != null) appendParameter("type", type);
		if (filialId != null) appendParameter("filialId", filialId);
		appendParameter("all", all);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		JSONArray a = json.optJSONArray("groups");
		ArrayList<FreeDocTypeGroupByFilial> groups = new ArrayList<>();
		// Each element of "groups" must be an object, or getJSONObject throws and the whole parse
		// fails; no "groups" gives an empty list.
		for (int i = 0; a != null && i < a.length(); i++) groups.add(new FreeDocTypeGroupByFilial(a.getJSONObject(i)));
		// The key is a literal, not a constant, so readers must use the same text.
		bundle.putParcelableArrayList("com.ftc.faktura.extra.freeDocTypes", groups);
		return bundle;
	}
}
