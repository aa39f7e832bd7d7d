/*
 * Marks fragment listeners as type 1, the over-content kind; it adds nothing else to
 * FragmentListener.
 */
package ru.taltavia.faktura.multibank.api.datadroid.listener;

import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;

/**
 * A request shown by a progress over the screen's content: the progress goes when it ends, and
 * its errors are shown in dialogs.
 */
public abstract class OverContentRequestListener<F extends DataDroidFragment> extends FragmentListener<F> {

	public OverContentRequestListener(F fragment) {
		super(fragment);
	}

	@Override
	public int getType() {
		// 1 sits between 0, used by the invisible listeners, and 2, used by the content listeners.
		return 1;
	}
}
