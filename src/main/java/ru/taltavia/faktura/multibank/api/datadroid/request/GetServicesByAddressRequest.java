/*
 * Posts a free-text address and turns the answer into two parcelable lists, found services and
 * templates, plus the address as the server spelled it out, each under its own public extra key.
 * Unlike most requests here, it calls the one-argument ErrorHandler.processErrors and keeps a null
 * result as null. Every read of the JSON therefore checks for null, and an empty answer gives
 * empty lists and a null address. The request is Parcelable through CREATOR and is rebuilt from
 * the parameters the base class wrote.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.model.FoundService;
import ru.taltavia.faktura.multibank.model.Template;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** The services found at an address, the client's templates for them, and the address in full. */
public class GetServicesByAddressRequest extends Request {
	public static final String URL = "json/getServicesByAddress";
	public static final String SERVICES = "extra_services_by_address";
	public static final String TEMPLATES = "extra_templates_by_address";
	public static final String ADDRESS = "extra_full_address";

	public GetServicesByAddressRequest(String address) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("address", address);
	}

	@Override
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		JSONObject json = ErrorHandler.processErrors(requestResult);
		ArrayList<FoundService> services = new ArrayList<>();
		ArrayList<Template> templates = new ArrayList<>();
		JSONArray a = json == null ? null : json.optJSONArray("services");
		for (int i = 0; a != null && i < a.length(); i++) services.add(new FoundService(a.getJSONObject(i)));
		a = json == null ? null : json.optJSONArray("templates");
		for (int i = 0; a != null && i < a.length(); i++) {
			// Template.parse may return null for an entry, and such entries are dropped, so the
			// templates list can be shorter than the array.
			Template t = Template.parse(a.getJSONObject(i));
			if (t != null) templates.add(t);
		}
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(SERVICES, services);
		bundle.putParcelableArrayList(TEMPLATES, templates);
		// isNull covers both a missing key and a JSON null, so neither is turned into a string by
		// optString and both give a null address.
		bundle.putString(ADDRESS, json == null || json.isNull("address") ? null : json.optString("address"));
		return bundle;
	}

	public static final Parcelable.Creator<GetServicesByAddressRequest> CREATOR = new Parcelable.Creator<GetServicesByAddressRequest>() {
		public GetServicesByAddressRequest createFromParcel(Parcel in) {
			return new GetServicesByAddressRequest(in);
		}

		public GetServicesByAddressRequest[] newArray(int size) {
			return new GetServicesByAddressRequest[size];
		}
	};

	/**
	 * Only the base state is read back, because this class writes no fields of its own to the
	 * parcel.
	 */
	private GetServicesByAddressRequest(Parcel in) {
		super(in);
	}
}
