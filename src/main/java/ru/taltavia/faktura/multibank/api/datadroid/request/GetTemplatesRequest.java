/*
 * Loads the client's payment templates into a parcelable list under BUNDLE_EXTRA_TEMPLATES, and
 * supplies the pieces for reloading them on a broadcast. A screen that implements TemplateHost
 * registers an UpdateReceiver with the filter from getUpdateFilter. When an intent with the update
 * action arrives, the receiver calls the host's requestTemplates.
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
import ru.taltavia.faktura.multibank.model.Template;

/** The client's templates. */
public class GetTemplatesRequest extends Request {
	public static final String URL = "json/getTemplates";
	public static final String BUNDLE_EXTRA_TEMPLATES = "com.ftc.faktura.extra.TemplateResponse";
	private static final String ACTION_UPDATE = "ru.taltavia.faktura.multibank.templates.UPDATE";

	/** A screen that shows templates. */
	public interface TemplateHost {
		void requestTemplates();

		void deleteTemplate(Template t);

		void notifyTemplateDataSetChanged();
	}

	/** Has its host load the templates again when they changed. */
	public static class UpdateReceiver<T extends TemplateHost> extends BroadcastReceiver {
		/**
		 * The receiver keeps a strong reference to its host for as long as the receiver itself is
		 * alive.
		 */
		private final T host;

		public UpdateReceiver(T host) {
			this.host = host;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent's extras are ignored, so any broadcast that matches the filter triggers a
			// full reload.
			host.requestTemplates();
		}
	}

	public static IntentFilter getUpdateFilter() {
		return new IntentFilter(ACTION_UPDATE);
	}

	public GetTemplatesRequest() {
		super(URL, NetworkConnection.Method.POST);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult, this, true);
		JSONArray a = json == null ? null : json.optJSONArray("templates");
		ArrayList<Template> templates = new ArrayList<>();
		// A missing templates array or a null processErrors result leaves the list empty, so the
		// Bundle always holds a list.
		for (int i = 0; a != null && i < a.length(); i++) templates.add(Template.parse(a.getJSONObject(i)));
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(BUNDLE_EXTRA_TEMPLATES, templates);
		return bundle;
	}
}
