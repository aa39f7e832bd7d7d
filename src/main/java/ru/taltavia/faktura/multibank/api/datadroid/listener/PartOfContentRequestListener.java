/*
 * A fragment listener of type 2 for requests that fill one part of a screen; it narrows the
 * inherited view state to the ViewState class.
 */
package ru.taltavia.faktura.multibank.api.datadroid.listener;

import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;
import ru.taltavia.faktura.multibank.ui.view.ViewState;
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface;

/**
 * A request that fills a part of the screen: a connection error is shown in that part's
 * ViewState (the screen's by default; null: in a dialog).
 */
public abstract class PartOfContentRequestListener<F extends DataDroidFragment> extends FragmentListener<F> {

	public PartOfContentRequestListener(F fragment) {
		super(fragment);
	}

	@Override
	protected ViewState getViewState() {
		// Any other ViewStateInterface implementation, or none, yields null.
		ViewStateInterface viewState = super.getViewState();
		return viewState instanceof ViewState ? (ViewState) viewState : null;
	}

	@Override
	public int getType() {
		return 2;
	}
}
