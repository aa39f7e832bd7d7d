/*
 * A base for requests with no screen. The result goes straight to setBundle, and both error kinds
 * collapse into onError. Progress is ignored, and the application context stands in for a
 * screen's. Custom errors are still logged to analytics.
 */
package ru.taltavia.faktura.multibank.api.datadroid.listener;

import android.content.Context;
import android.os.Bundle;

import ru.taltavia.faktura.multibank.util.FakturaApp;
import ru.taltavia.faktura.multibank.util.analytics.Analytics;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.listener.RequestListener;
import ru.taltavia.faktura.network.request.Request;

/**
 * A request tied to no screen: the result goes to setBundle, any error to onError.
 */
public abstract class NotVisibleRequestListener implements RequestListener {

	public abstract void setBundle(Bundle resultData);

	/** The request failed (connection or server error). */
	public void onError(Request request) {
	}

	@Override
	public void onRequestFinished(Request request, Bundle resultData) {
		setBundle(resultData);
	}

	@Override
	public void onRequestConnectionError(Request request, String message) {
		onError(request);
	}

	@Override
	public void onRequestCustomError(Request request, CustomRequestException ex) {
		onError(request);
	}

	@Override
	public void onProgress(double progress) {
	}

	@Override
	public Context getContext() {
		// The application-wide context, since no fragment is attached.
		return FakturaApp.getContext();
	}

	@Override
	public void sendEventAboutCustomException(Request request, CustomRequestException ex) {
		// The event name is REQUEST_CUSTOM_ERROR, an underscore and the code: code 12 gives
		// REQUEST_CUSTOM_ERROR + "_12". The request's simple class name goes as the info.
		// RequestManager calls this right before onRequestCustomError.
		Analytics.logEventWithInfo(FragmentListener.REQUEST_CUSTOM_ERROR + "_" + ex.getErrorCode(), request.getClass().getSimpleName());
	}

	@Override
	public int getType() {
		return 0;
	}
}
