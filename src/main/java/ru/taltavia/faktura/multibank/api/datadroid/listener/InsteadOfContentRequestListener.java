/*
 * A fragment listener for requests that load a screen's main content. On success it switches the
 * ViewState to the content before the inherited result handling runs. It also supplies the
 * pull-to-refresh spinner to stop.
 */
package ru.taltavia.faktura.multibank.api.datadroid.listener;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;
import ru.taltavia.faktura.network.request.Request;

/**
 * A request that fills the screen's content: the content shows once it ends, and a connection
 * error is shown in place of the content. A pull-to-refresh, if given, stops.
 */
public abstract class InsteadOfContentRequestListener<F extends DataDroidFragment> extends FragmentListener<F> {
	private final SwipeRefreshLayout swipeRefreshLayout;

	public InsteadOfContentRequestListener(F fragment, SwipeRefreshLayout swipeRefreshLayout) {
		super(fragment);
		this.swipeRefreshLayout = swipeRefreshLayout;
	}

	@Override
	public void onRequestFinished(Request request, Bundle resultData) {
		// Only a request still tracked in requestList, on a screen that has a ViewState, switches
		// to content; super runs afterwards in every case.
		if (requestList.contains(request) && getViewState() != null)
			getViewState().contentShow();
		super.onRequestFinished(request, resultData);
	}

	@Override
	protected void removeSwipeRefreshing() {
		// The refresh layout is optional; null means there is no spinner to stop.
		if (swipeRefreshLayout != null)
			swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public int getType() {
		return 2;
	}
}
