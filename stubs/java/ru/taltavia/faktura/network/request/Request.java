/*
 * Stand-in for the faktura network library (not served): the base of every request. A request
 * has an id, a bundle of extras and the listeners its result goes to; subclasses say what is sent
 * and how the answer is read.
 */
package ru.taltavia.faktura.network.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.listener.RequestListener;

public abstract class Request implements Parcelable {
	/** The app was started against a testing server. */
	public static boolean START_WITH_TESTING_URL = false;
	/** The testing server is the demo one. */
	public static boolean IS_TESTING_URL_DEMO = false;

	private final String reqId;
	private Bundle bundle;
	private final transient List<RequestListener> listeners = new ArrayList<>();

	protected Request() {
		reqId = UUID.randomUUID().toString();
	}

	protected Request(Parcel in) {
		reqId = in.readString();
		bundle = in.readBundle(getClass().getClassLoader());
	}

	public String getReqId() {
		return reqId;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public Request addListener(RequestListener listener) {
		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
		return this;
	}

	public List<RequestListener> getListeners() {
		return listeners;
	}

	/**
	 * Runs the exchange on the calling thread and returns the parsed result. IOException means
	 * the server could not be reached or gave nothing; CustomRequestException is its error answer.
	 */
	public abstract Bundle execute() throws java.io.IOException, org.json.JSONException, CustomRequestException;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(reqId);
		dest.writeBundle(bundle);
	}
}
