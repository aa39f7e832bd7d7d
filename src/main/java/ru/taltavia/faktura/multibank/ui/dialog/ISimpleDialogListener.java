/*
 * Both callbacks default to false, so an implementer overrides only the buttons it handles.
 */
package ru.taltavia.faktura.multibank.ui.dialog;

import android.os.Bundle;

/**
 * Answers the buttons of a {@link SimpleDialogFragment} shown for this target with the request code
 * given to the dialog's builder. True: the click is handled.
 */
public interface ISimpleDialogListener {

    /**
     * data is the dialog's arguments bundle.
     */
    default boolean onPositiveButtonClicked(int requestCode, Bundle data) {
        return false;
    }

    default boolean onCancelButtonClicked(int requestCode, Bundle data) {
        return false;
    }
}
