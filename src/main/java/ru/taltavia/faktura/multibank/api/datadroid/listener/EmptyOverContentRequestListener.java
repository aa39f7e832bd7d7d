/*
 * An over-content listener whose setBundle does nothing, so only the inherited progress and error
 * handling apply.
 */
package ru.taltavia.faktura.multibank.api.datadroid.listener;

import android.os.Bundle;

import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;

/**
 * A request over the content whose result the screen does not use: only the progress and errors
 * are shown.
 */
public class EmptyOverContentRequestListener extends OverContentRequestListener<DataDroidFragment> {

	public EmptyOverContentRequestListener(DataDroidFragment fragment) {
		super(fragment);
	}

	/**
	 * Empty: the result bundle is discarded.
	 */
	@Override
	public void setBundle(Bundle resultBundle) {
	}
}
