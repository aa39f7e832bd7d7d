/*
 * Sends the chosen found services to json/addTemplatesByAbonents as a JSON POST to create
 * templates for them. The answer is parsed into Template objects. A local "get_new_temp" broadcast
 * is then sent, and the templates are returned together with how many services were submitted.
 * Only count is written to the parcel beyond the base request state.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.model.FoundService;
import ru.taltavia.faktura.multibank.model.Template;
import ru.taltavia.faktura.multibank.util.FakturaApp;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

public class AddTemplatesByAbonentsRequest extends JsonRequest {
	public final static String URL = "json/addTemplatesByAbonents";
	private boolean addGroup = false;
	/**
	 * Number of services submitted; returned in the result bundle under the URL key and kept
	 * across parcelling.
	 */
	private int count;

	public final static String BUNDLE_EXTRA_TEMPLATE_RESPONSE = "extra_add_templates_by_abonents_templates_response";

	public AddTemplatesByAbonentsRequest(ArrayList<FoundService> foundServiceList, boolean addGroup) {
		super(URL, NetworkConnection.Method.POST);
		requestObject = new JsonObject();

		// A null or empty list leaves the body as an empty object, with no "list" and no
		// "addGroup" even if requested.
		if (foundServiceList != null && !foundServiceList.isEmpty()) {
			JsonArray services = new JsonArray();
			for (FoundService foundService : foundServiceList) {
				JsonObject jsonItem = new JsonObject();
				jsonItem.addProperty("serviceId", foundService.getServiceId());
				jsonItem.addProperty("instanceId", foundService.getInstanceId());
				jsonItem.addProperty("accNumber", foundService.getAccNumber());
				jsonItem.addProperty("templateName", foundService.getDefaultTemplateName());
				services.add(jsonItem);
			}
			requestObject.add("list", services);
			// "addGroup" is sent only when true; false is expressed by leaving it out.
			if (addGroup)
				requestObject.addProperty("addGroup", true);

		}
		// Null gives 0; three services give 3, whether or not the server creates three templates.
		count = foundServiceList == null ? 0 : foundServiceList.size();
	}

	@Override
	public Bundle parse(String jsonString) throws JSONException, CustomRequestException {
		JSONObject answer = ErrorHandler.processErrors(jsonString);
		// A null answer or a missing "templates" array is treated as zero templates.
		JSONArray templatesJson = answer == null ? null : answer.optJSONArray("templates");
		int i = 0, size = templatesJson == null ? 0 : templatesJson.length();
		ArrayList<Template> templates = new ArrayList<>(size);
		if (size > 0) {
			for (; i < size; i++) {
				Template template = Template.parse(templatesJson.optJSONObject(i));
				// Entries Template.parse rejects are skipped, so three entries with one unreadable
				// give a list of two.
				if (template != null)
					templates.add(template);
			}
		}
		// Broadcast goes out on every parse that reaches here, even when no templates came back.
		LocalBroadcastManager.getInstance(FakturaApp.getContext()).sendBroadcast(new Intent("get_new_temp"));
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(BUNDLE_EXTRA_TEMPLATE_RESPONSE, templates);
		bundle.putInt(URL, count);
		return bundle;
	}

	public static final Parcelable.Creator<AddTemplatesByAbonentsRequest> CREATOR = new Parcelable.Creator<AddTemplatesByAbonentsRequest>() {
		public AddTemplatesByAbonentsRequest createFromParcel(Parcel in) {
			return new AddTemplatesByAbonentsRequest(in);
		}

		public AddTemplatesByAbonentsRequest[] newArray(int size) {
			return new AddTemplatesByAbonentsRequest[size];
		}
	};

	/**
	 * Reads in the same order writeToParcel writes: base state first, then count.
	 */
	private AddTemplatesByAbonentsRequest(Parcel in) {
		super(in);
		count = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(count);
	}
}
