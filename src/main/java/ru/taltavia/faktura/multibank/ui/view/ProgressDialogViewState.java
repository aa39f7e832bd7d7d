/*
 * Implements the view-state calls with one indeterminate, non-cancellable ProgressDialog.
 * progressShow creates and shows it. Every hiding call ends in progressHide, which dismisses the
 * dialog and forgets it.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The progress as a dialog over the screen, for screens whose content stays as it is.
 */
public class ProgressDialogViewState implements ViewStateInterface {
	private final Activity activity;
	private ProgressDialog dialog;

	public ProgressDialogViewState(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void progressShow() {
		// Returns without showing when the activity is null or finishing, since a dialog can't be
		// attached to a finishing window. It also returns when a dialog is already up, so repeated
		// calls never stack dialogs.
		if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing()))
			return;
		dialog = new ProgressDialog(activity);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public void progressHide() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		// Cleared even when nothing was showing, so the next progressShow always builds a fresh
		// dialog.
		dialog = null;
	}

	@Override
	public void setProgressRemove() {
		progressHide();
	}

	@Override
	public void contentShow() {
		progressHide();
	}
}
