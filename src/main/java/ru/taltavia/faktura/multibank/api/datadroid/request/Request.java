/*
 * Base for the app's API calls. Each request keeps a relative url, an HTTP method and an ordered
 * parameter list. execute puts the common fields from ApiProvider first, sends everything to the
 * base URL plus url through NetworkConnection, and hands a non-blank answer to parse. Subclasses
 * add parameters in their constructors, override parse to turn the answer into a Bundle, override
 * getJsonBody to send a JSON body, and override verifyCode to react to the result code. The parcel
 * form writes url, method name and parameters after the superclass state, and the Parcel
 * constructor reads them back in that same order.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.network.ApiProvider;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;
import ru.taltavia.faktura.network.request.Parameter;

/**
 * The app's request: POSTs the common fields and its parameters as form fields to
 * {@code <base URL>/<url>} and parses the JSON answer {@code {resultCode, message?, object}}.
 * The base URL is a setting: {@link #setBaseUrl}, else the system property "faktura.baseUrl".
 */
public abstract class Request extends ru.taltavia.faktura.network.request.Request {
	public static final String WS_PROTOCOL_VERSION = "1";
	public static final String BASE_URL_PROPERTY = "faktura.baseUrl";
	/**
	 * Static and shared by all requests. getBaseUrl reads it on every call, so a change applies to
	 * every request executed afterwards.
	 */
	private static String baseUrl;

	protected final String url;
	protected final NetworkConnection.Method method;
	/**
	 * Duplicate names are allowed and kept in insertion order. getParameterValue returns the last
	 * non-null value.
	 */
	protected List<Parameter> parameters = new ArrayList<>();
	private long timeStartRequest;

	public Request(String url, NetworkConnection.Method method) {
		this.url = url;
		this.method = method;
	}

	protected Request(Parcel in) {
		super(in);
		url = in.readString();
		// valueOf throws IllegalArgumentException if the stored name is not a constant of the
		// enum.
		method = NetworkConnection.Method.valueOf(in.readString());
		int size = in.readInt();
		for (int i = 0; i < size; i++)
			parameters.add(new Parameter(in.readString(), in.readString()));
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(url);
		dest.writeString(method.name());
		dest.writeInt(parameters.size());
		for (Parameter p : parameters) {
			dest.writeString(p.getName());
			dest.writeString(p.getValue());
		}
	}

	public static String getBaseUrl() {
		// Without setBaseUrl, the system property is read, and without that, a local default is
		// used. Example: a base ending in "api" becomes "api/", so the url json/login is joined as
		// "api/json/login" and not "apijson/login".
		String base = baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/");
		return base.endsWith("/") ? base : base + "/";
	}

	public static void setBaseUrl(String url) {
		baseUrl = url;
	}

	public void appendParameter(String name, String value) {
		parameters.add(new Parameter(name, value));
	}

	public void appendParameter(String name, boolean value) {
		appendParameter(name, String.valueOf(value));
	}

	public void appendParameter(String name, int value) {
		appendParameter(name, String.valueOf(value));
	}

	public void appendParameter(String name, long value) {
		appendParameter(name, String.valueOf(value));
	}

	public void appendParameter(String name, Long value) {
		// A null Long becomes a null value rather than the text "null", so getParameterValue
		// treats it as absent.
		appendParameter(name, value == null ? null : value.toString());
	}

	public void appendParameter(String name, double value) {
		appendParameter(name, String.valueOf(value));
	}

	public String getUrl() {
		return url;
	}

	public NetworkConnection.Method getMethod() {
		return method;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	/** The last non-null value sent under this name, or null. */
	public String getParameterValue(String name) {
		String value = null;
		for (Parameter p : parameters)
			if (p.getName() != null && p.getName().equals(name) && p.getValue() != null)
				value = p.getValue();
		return value;
	}

	/** Sends the confirmation code with the next execution of this request. */
	public void setVerificationCode(String code) {
		replaceParameter("verificationCode", code);
		replaceParameter("sure", "true");
	}

	protected void replaceParameter(String name, String value) {
		// Every parameter with that name is removed, so exactly one remains afterwards, appended
		// at the end. name must not be null.
		for (java.util.Iterator<Parameter> it = parameters.iterator(); it.hasNext(); )
			if (name.equals(it.next().getName()))
				it.remove();
		appendParameter(name, value);
	}

	public long getTimeStartRequest() {
		return timeStartRequest;
	}

	/** The JSON body, or null when the parameters are the form body. */
	protected String getJsonBody() {
		return null;
	}

	@Override
	public Bundle execute() throws IOException, JSONException, CustomRequestException {
		// Recorded before the network call, so getTimeStartRequest marks when this execution
		// began.
		timeStartRequest = Calendar.getInstance().getTimeInMillis();
		List<Parameter> all = new ArrayList<>();
		for (Map.Entry<String, String> e : ApiProvider.generateCommonInfo().entrySet())
			all.add(new Parameter(e.getKey(), e.getValue()));
		// Common fields come first, and a request parameter with the same name follows them in the
		// list.
		all.addAll(parameters);
		String answer = NetworkConnection.execute(getBaseUrl() + url, method, all, getJsonBody());
		// An empty or blank answer becomes an IOException, so parse never sees it.
		if (answer == null || answer.trim().isEmpty())
			throw new IOException("No data returned");
		return parse(answer);
	}

	/** Reads the answer; by default only its errors matter. */
	public Bundle parse(String requestResult) throws JSONException, CustomRequestException {
		// The returned object is discarded; the call is made only for its error handling.
		ErrorHandler.processErrors(requestResult, this, true);
		return new Bundle();
	}

	/** Called with the answer's result code before errors are raised. */
	public void verifyCode(int code) {
	}
}
