/*
 * A fragment listener for background loads: both error callbacks only drop the request from the
 * tracked list, while results still take the inherited path.
 */
package ru.taltavia.faktura.multibank.api.datadroid.listener;

import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.request.Request;

/**
 * A request the user does not see (loaded in the background of a screen): its result is used,
 * its errors are only dropped, with no progress or dialog.
 */
public abstract class FragmentNotVisibleRequestListener<F extends DataDroidFragment> extends FragmentListener<F> {

	public FragmentNotVisibleRequestListener(F fragment) {
		super(fragment);
	}

	@Override
	public void onRequestConnectionError(Request request, String message) {
		// The request leaves requestList so it no longer counts as pending; this override shows
		// the user nothing.
		requestList.remove(request);
	}

	@Override
	public void onRequestCustomError(Request request, CustomRequestException ex) {
		requestList.remove(request);
	}

	@Override
	public int getType() {
		return 0;
	}
}
