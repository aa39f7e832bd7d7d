/*
 * sendRequest records each request in requestList, shows progress through the subclass's view
 * state and hands the request to requestManager; FormFragment.checkForm reads that list to decide
 * whether loading is still under way. The two error methods need an attached fragment.
 * showCustomErrorDialog reports through its result whether anything was shown, and subclasses such
 * as EnterModeFragment override it to show the message elsewhere. A confirmed request comes back
 * through onReconfirmClicked with its code and goes through sendRequest again, so it is listed and
 * shows progress like a new one.
 */
package ru.taltavia.faktura.multibank.ui.fragment;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager;
import ru.taltavia.faktura.multibank.api.datadroid.listener.ConfirmationRequestListener;
import ru.taltavia.faktura.multibank.api.datadroid.listener.FragmentListener;
import ru.taltavia.faktura.multibank.ui.dialog.SimpleDialogFragment;
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.request.Request;

/**
 * A screen that sends requests: each one sent is kept in requestList until its listener takes
 * the result (see {@link FragmentListener}); errors are shown in dialogs.
 */
public abstract class DataDroidFragment extends BaseFragment {
	/**
	 * This is fetched once for each screen instance, when the instance is constructed.
	 */
	protected RequestManager requestManager = RequestManager.from();
	/**
	 * FormFragment.checkForm treats a non-empty list as loading still running.
	 */
	protected List<Request> requestList = new ArrayList<>();

	public RequestManager getRequestManager() {
		return requestManager;
	}

	public List<Request> getRequestList() {
		return requestList;
	}

	@Override
	public abstract ViewStateInterface getViewState();

	public void sendRequest(Request request) {
		sendRequest(request, true);
	}

	/** @param showProgress show the progress while the request runs */
	public void sendRequest(Request request, boolean showProgress) {
		// A request sent again, as onReconfirmClicked does, is not listed twice; contains compares
		// with equals.
		if (!requestList.contains(request))
			requestList.add(request);
		// Progress appears only when the subclass has a view state; see addProgress.
		if (showProgress)
			addProgress();
		requestManager.execute(request);
	}

	/** A screen that is gone waits for nothing: late answers are dropped by its listeners. */
	@Override
	public void onDestroy() {
		// Clearing only forgets the requests; requestManager gets no call here.
		requestList.clear();
		super.onDestroy();
	}

	protected void addProgress() {
		// This does nothing for screens whose getViewState returns null, such as FinancesFragment
		// and CardStatementFragment.
		if (getViewState() != null)
			getViewState().progressShow();
	}

	/** A connection error; type tells how it came (1: a request over the content). */
	public void showRequestErrorDialog(String message, int type) {
		// A detached fragment cannot call getString or build the dialog without throwing, so the
		// error is dropped.
		if (!isAdded())
			return;
		// An empty or null message falls back to network_error.
		SimpleDialogFragment.createBuilder(this)
				.setMessage(TextUtils.isEmpty(message) ? getString(R.string.network_error) : message)
				.show();
	}

	public boolean showCustomErrorDialog(CustomRequestException ex) {
		// This is shorthand for the three-argument form with no request and type 1, so a subclass
		// overriding that form changes this one too.
		return showCustomErrorDialog(ex, null, 1);
	}

	/** The server's error: its message in a dialog. True: shown. */
	public boolean showCustomErrorDialog(CustomRequestException ex, Request request, int typeListener) {
		// Returning false tells the caller that nothing was shown.
		if (!isAdded())
			return false;
		String message = ex.getMessage();
		// An empty or null server message falls back to error_try_again_later.
		SimpleDialogFragment.createBuilder(this)
				.setMessage(TextUtils.isEmpty(message) ? getString(R.string.error_try_again_later) : message)
				.show();
		return true;
	}

	/** The user confirmed the request with this code: it is sent again with the code. */
	public void onReconfirmClicked(String code, Request verifiedRequest) {
		// Only the app's own Request subclass carries a verification code; any other Request is
		// not sent again.
		if (verifiedRequest instanceof ru.taltavia.faktura.multibank.api.datadroid.request.Request) {
			((ru.taltavia.faktura.multibank.api.datadroid.request.Request) verifiedRequest).setVerificationCode(code);
			// It is sent again with progress, and sendRequest does not list it twice if it is
			// still in requestList.
			sendRequest(verifiedRequest);
		}
	}

	/** A listener that shows getConfirmMessage() once the request succeeds. */
	public FragmentListener getVerifyListener() {
		// Each call makes a new listener bound to this screen.
		return new ConfirmationRequestListener(this);
	}

	/** What the screen says when its operation is done. */
	public String getConfirmMessage() {
		// Empty by default, so FormFragment's confirmation shows an empty message unless a
		// subclass overrides this.
		return "";
	}
}
