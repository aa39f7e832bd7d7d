/*
 * Loads the client's credit application for the main page and offers a broadcast hook to reload
 * it. A host registers UpdateReceiver with getUpdateFilter, and any broadcast of ACTION_UPDATE
 * then makes it call updateApplicationOnMain.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;
import ru.taltavia.faktura.multibank.model.CreditApplicationOnMain;

/** The client's credit application in work, for the main page's notice. */
public class CreditApplicationsRequest extends Request {
	public static final String URL_ON_MAIN = "json/creditApplicationOnMain";
	/**
	 * Kept private; only getUpdateFilter exposes it, so receivers match it without naming it.
	 */
	private static final String ACTION_UPDATE = "ru.taltavia.faktura.multibank.credit.UPDATE";

	/** A screen that shows the application. */
	public interface CreditApplicationHost {
		void updateApplicationOnMain();
	}

	/** Has its host load the application again when it changed. */
	public static class UpdateReceiver<T extends CreditApplicationHost> extends BroadcastReceiver {
		private final T host;

		public UpdateReceiver(T host) {
			this.host = host;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent and its extras are not read; any matching broadcast just triggers the
			// host's reload.
			host.updateApplicationOnMain();
		}
	}

	public static IntentFilter getUpdateFilter() {
		return new IntentFilter(ACTION_UPDATE);
	}

	/**
	 * The constructor is private, so this factory is the only way to create the request, and it
	 * fixes the URL to URL_ON_MAIN.
	 */
	public static CreditApplicationsRequest getApplicationOnMain() {
		return new CreditApplicationsRequest(URL_ON_MAIN);
	}

	private CreditApplicationsRequest(String url) {
		super(url, NetworkConnection.Method.POST);
	}

	/** The application under the request's URL; none when the client has none in work. */
	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		// No object, or no "application" field, both mean no application.
		JSONObject app = json == null ? null : json.optJSONObject("application");
		Bundle bundle = new Bundle();
		// The key is the request's url field, and the value may be null, so readers must check it
		// before use.
		bundle.putParcelable(url, app == null ? null : new CreditApplicationOnMain(app));
		return bundle;
	}
}
