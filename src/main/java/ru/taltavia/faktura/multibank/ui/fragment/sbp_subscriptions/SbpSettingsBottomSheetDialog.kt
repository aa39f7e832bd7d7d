/*
 * Shows the SBP settings screen inside a bottom sheet. Its view comes from
 * PlainScreenFragment.plainView, given this dialog, the inflater, the container and the screen's
 * string resource, rather than from a layout of its own.
 */
package ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.dialog.BaseAnalyticBottomSheetDialogFragment
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class SbpSettingsBottomSheetDialog : BaseAnalyticBottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlainScreenFragment.plainView(this, inflater, container, R.string.screens_sbp_settings_bottom_sheet_dialog)
}
