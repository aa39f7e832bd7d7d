/*
 * Shows the transfer-mode bottom sheet with the plain view that PlainScreenFragment builds for its
 * title string.
 */
package ru.taltavia.faktura.multibank.ui.dialog.transfermode_bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.dialog.BaseAnalyticBottomSheetDialogFragment
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class TransferModeBottomSheetDialog : BaseAnalyticBottomSheetDialogFragment() {
    /**
     * Built anew on each onCreateView; no arguments are read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlainScreenFragment.plainView(this, inflater, container, R.string.screens_transfer_mode_bottom_sheet_dialog)
}
