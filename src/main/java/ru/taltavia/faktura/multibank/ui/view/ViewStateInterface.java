package ru.taltavia.faktura.multibank.ui.view;

/**
 * What a screen shows while its requests run: the progress, then the content.
 */
public interface ViewStateInterface {
	/** Shows the progress over the content. */
	void progressShow();

	/** Hides the progress and shows the content. */
	void progressHide();

	/** Removes the progress, leaving the rest as it is. */
	void setProgressRemove();

	/** Shows the content alone. */
	void contentShow();
}
