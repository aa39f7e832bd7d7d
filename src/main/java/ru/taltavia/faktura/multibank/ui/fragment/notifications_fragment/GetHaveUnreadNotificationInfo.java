/*
 * Calls the haveUnreadNotifications endpoint by POST and turns the JSON reply into a Bundle. The
 * Bundle carries one boolean under saved_bundle_data.
 */
package ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.api.datadroid.request.Request;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** Whether the client has unread notifications (the bell's mark). */
public class GetHaveUnreadNotificationInfo extends Request {
	public static final String URL = "json/haveUnreadNotifications";

	public GetHaveUnreadNotificationInfo() {
		super(URL, NetworkConnection.Method.POST);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		// ErrorHandler.processErrors gets the raw reply and this request. A null result is
		// replaced by an empty object, so reading the flag below cannot fail on null.
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		if (json == null) json = new JSONObject();
		Bundle bundle = new Bundle();
		// optBoolean gives false for a missing haveUnread field, so an empty or null reply means
		// no unread notifications.
		bundle.putBoolean("saved_bundle_data", json.optBoolean("haveUnread", false));
		return bundle;
	}
}
