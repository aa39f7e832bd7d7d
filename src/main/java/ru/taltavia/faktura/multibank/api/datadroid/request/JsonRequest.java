/*
 * Extends the form-based request so that its payload travels as a JSON body, built in
 * requestObject with Gson types. Parameters added through the base class are still sent alongside
 * the body as plain fields. The body is written to and read from the parcel after the base state,
 * as a string or null, so writeToParcel and the Parcel constructor must keep that order.
 * getParameterValue looks in the body first, so lookups such as those in verifyCode also see body
 * values.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.taltavia.faktura.network.impl.NetworkConnection;

/**
 * A request whose data is a JSON body ({@link #requestObject}); its plain parameters go into the
 * query string.
 */
public abstract class JsonRequest extends Request {
	protected JsonObject requestObject = new JsonObject();
	protected final Gson gson = new Gson();

	public JsonRequest(String url, NetworkConnection.Method method) {
		super(url, method);
	}

	protected JsonRequest(Parcel in) {
		super(in);
		String json = in.readString();
		// Field initializers run before this body, so when the string is null (the body was null
		// when written), requestObject keeps its fresh empty object.
		if (json != null)
			requestObject = (JsonObject) JsonParser.parseString(json);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(requestObject == null ? null : requestObject.toString());
	}

	@Override
	protected String getJsonBody() {
		// Example: a body holding amount 100 is sent as {"amount":100}. A null body falls back to
		// an empty object.
		return requestObject == null ? "{}" : requestObject.toString();
	}

	/** A body value (when it is a non-null primitive) wins over a plain parameter. */
	@Override
	public String getParameterValue(String name) {
		JsonElement element = requestObject == null ? null : requestObject.get(name);
		// Objects, arrays and JSON null fall through to the form parameters. Example: body amount
		// 100 and form parameter amount 5 give "100".
		if (element != null && !element.isJsonNull() && !(element instanceof JsonObject) && !(element instanceof JsonArray))
			return element.getAsString();
		return super.getParameterValue(name);
	}

	/** The code goes into the body, where the other pay values are. */
	@Override
	public void setVerificationCode(String code) {
		requestObject.addProperty("verificationCode", code);
		// The confirmation flag stays a form parameter and replaces any earlier one, while the
		// code itself goes into the body.
		replaceParameter("sure", "true");
	}

	/** "a=1&b=2" into its pairs, in order; a pair without '=' gets an empty value. */
	protected Map<String, String> getParametersFromString(String params) {
		Map<String, String> map = new LinkedHashMap<>();
		if (params == null)
			return map;
		for (String pair : params.split("&")) {
			// Empty pieces, as in "a=1&&b=2" or after a trailing '&', are skipped. Only the first
			// '=' splits, so "k=a=b" maps k to "a=b". A repeated name keeps the last value but its
			// first position in the map. Values are taken as they are, without decoding.
			if (pair.isEmpty())
				continue;
			int i = pair.indexOf('=');
			if (i < 0)
				map.put(pair, "");
			else
				map.put(pair.substring(0, i), pair.substring(i + 1));
		}
		return map;
	}
}
