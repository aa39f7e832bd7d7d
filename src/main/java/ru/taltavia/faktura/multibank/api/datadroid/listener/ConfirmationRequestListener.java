/*
 * Shows the screen's confirmation dialog when an over-content request succeeds; the result bundle
 * itself is ignored.
 */
package ru.taltavia.faktura.multibank.api.datadroid.listener;

import android.os.Bundle;
import android.text.TextUtils;

import ru.taltavia.faktura.multibank.ui.dialog.SimpleDialogFragment;
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;

/**
 * A request that does an operation: once done, the screen's confirmation message
 * (getConfirmMessage) is shown.
 */
public class ConfirmationRequestListener extends OverContentRequestListener<DataDroidFragment> {

	public ConfirmationRequestListener(DataDroidFragment fragment) {
		super(fragment);
	}

	@Override
	public void setBundle(Bundle resultBundle) {
		String message = fragment.getConfirmMessage();
		// The result arrives asynchronously, so the fragment may be detached by then. An empty or
		// null message shows nothing.
		if (fragment.isAdded() && !TextUtils.isEmpty(message))
			SimpleDialogFragment.createBuilder(fragment).setMessage(message).show();
	}
}
