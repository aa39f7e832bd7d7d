/*
 * Routes the network callbacks of one DataDroid fragment's requests to that fragment. The listener
 * keeps the fragment and the list that fragment returns from getRequestList(). Each finish,
 * connection-error and custom-error callback returns early unless the request is still in that
 * list. On success, the request is dropped from the list, refresh and progress UI are cleared,
 * analytics are logged, and the result goes to the subclass's setBundle. Errors hide progress and
 * show the message either inline in the view state or in a fragment dialog. reattachContext must
 * be called with a recreated fragment so later callbacks reach the live one.
 */
package ru.taltavia.faktura.multibank.api.datadroid.listener;

import android.content.Context;
import android.os.Bundle;

import java.util.Calendar;
import java.util.List;

import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;
import ru.taltavia.faktura.multibank.ui.view.ViewState;
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface;
import ru.taltavia.faktura.multibank.util.FakturaApp;
import ru.taltavia.faktura.multibank.util.TimeUtils;
import ru.taltavia.faktura.multibank.util.analytics.Analytics;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.listener.RequestListener;
import ru.taltavia.faktura.network.request.Request;

/**
 * Abstract class with methods of response to a network operations. class Fragment - data droid request fragment
 */

public abstract class FragmentListener<Fragment extends DataDroidFragment> implements RequestListener {
	/**
	 * Fragment that receives results and dialogs; reattachContext replaces it.
	 */
	protected Fragment fragment;
	/**
	 * Requests this listener still handles; a request found here is handled, and removing it on
	 * finish or custom error stops it being handled a second time.
	 */
	protected List<Request> requestList;
	private final static String REQUEST_FINISHED = "request_finished";
	private final static String REQUEST_ERROR = "request_connection_error";
	/**
	 * Public analytics event name; sendEvent adds "_" and the error code to it in the per-request
	 * result field.
	 */
	public final static String REQUEST_CUSTOM_ERROR = "request_custom_error";

	public FragmentListener(Fragment fragment) {
		reattachContext(fragment);
	}

	/**
	 * Because of erasure, the cast to Fragment cannot fail here; a mismatched fragment only fails
	 * where subclass code uses it as the narrower type.
	 */
	public void reattachContext(DataDroidFragment fragment) {
		this.fragment = (Fragment) fragment;
		this.requestList = fragment.getRequestList();
	}

	protected ViewStateInterface getViewState() {
		return fragment.getViewState();
	}

	@Override
	public void onRequestFinished(Request request, Bundle resultData) {
		// Ignores callbacks for requests no longer in the list, such as duplicates or requests
		// from before a reattach.
		if (!requestList.contains(request))
			return;
		requestList.remove(request);
		removeSwipeRefreshing();
		// Progress is removed only when getType() returns 1; UI cleanup and analytics run before
		// setBundle, so they happen even if the subclass throws.
		if (getType() == 1 && getViewState() != null) {
			getViewState().setProgressRemove();
		}
		sendEvent(request, REQUEST_FINISHED, null);
		setBundle(resultData);
	}

	/**
	 * implements response to the request finished
	 *
	 * @param resultBundle result of the request as a bundle
	 */
	public abstract void setBundle(Bundle resultBundle);

	@Override
	public void onRequestConnectionError(Request request, String message) {
		// Checked before the list check, so the analytics event is logged even for requests this
		// listener no longer handles.
		if ("No data returned".equals(message))
			Analytics.logEventWithInfo("no_data_returned_event", request.getClass().getSimpleName());
		if (!requestList.contains(request))
			return;

		if (getViewState() != null)
			getViewState().progressHide();
		removeSwipeRefreshing();
		sendEvent(request, REQUEST_ERROR, null);

		// Inline error only when getType() returns 2 and the view state is a concrete ViewState;
		// every other case falls back to a dialog.
		if (getType() == 2 && getViewState() instanceof ViewState) {
			ViewState vs = (ViewState) getViewState();
			vs.setErrorShow(message);
		} else
			fragment.showRequestErrorDialog(message, 1);
	}

	@Override
	public void onProgress(double progress) {

	}

	@Override
	public void onRequestCustomError(Request request, CustomRequestException ex) {
		onRequestCustomError(request, ex, true);
	}

	/**
	 * The flag lets a caller keep swipe-refresh running; the public overload always passes true.
	 */
	private void onRequestCustomError(Request request, CustomRequestException ex, boolean needRemoveSwipe) {
		if (!requestList.contains(request))
			return;
		requestList.remove(request);
		if (getViewState() != null) {
			getViewState().progressHide();
		}
		if (needRemoveSwipe) {
			removeSwipeRefreshing();
		}
		// Unlike connection errors, no analytics event is sent here; that goes through
		// sendEventAboutCustomException.
		fragment.showCustomErrorDialog(ex, request, getType());

	}

	/**
	 * Removes swipe refreshing
	 */
	protected void removeSwipeRefreshing() {
	}

	@Override
	public Context getContext() {
		return FakturaApp.getContext();
	}

	/**
	 * Logs two events: one named after the request class with time and result, and one named by
	 * the event with time, error code, request and fragment names. For example, a custom error
	 * with code 6 on a BudgetRequest logs "BudgetRequest" with result "request_custom_error_6" and
	 * "request_custom_error" with code 6.
	 */
	private void sendEvent(Request request, String name, CustomRequestException exception) {
		Bundle bundle = new Bundle();
		Bundle bundleAnalytics = new Bundle();
		// Elapsed time is added only for the app's own Request subclass, which exposes its start
		// time.
		if (request instanceof ru.taltavia.faktura.multibank.api.datadroid.request.Request) {
			String elapsedTime = TimeUtils.differenceSec(((ru.taltavia.faktura.multibank.api.datadroid.request.Request) request).getTimeStartRequest(),
					Calendar.getInstance().getTimeInMillis());
			bundle.putString("time", elapsedTime);
			bundleAnalytics.putString("time", elapsedTime);
		}
		String eventName = name;
		if (exception != null) {
			int errorCode = exception.getErrorCode();
			eventName = name + "_" + errorCode;
			bundleAnalytics.putInt("code", errorCode);
		}
		bundle.putString("result", eventName);
		String requestName = request.getClass().getSimpleName();
		Analytics.logEventToExternal(requestName, bundle);
		bundleAnalytics.putString("requestName", requestName);
		bundleAnalytics.putString("fragment_name", fragment.getAnalyticsFragmentName());
		Analytics.logEventToExternal(name, bundleAnalytics);
	}

	@Override
	public void sendEventAboutCustomException(Request request, CustomRequestException ex) {
		// Logs analytics only, with no request-list check and no UI change.
		sendEvent(request, REQUEST_CUSTOM_ERROR, ex);
	}
}
