/*
 * Shows a cancelable alert dialog that holds a padded progress spinner and an optional message.
 * The message is a string resource id that newInstance stores under TEXT_KEY. The same id also
 * gives the analytics title.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import ru.taltavia.faktura.multibank.util.Metrics

class LoadingDialog : BaseAnalyticDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built only while the fragment is attached to an activity; otherwise the
        // null result makes the last line throw.
        val dialog = activity?.let { activity ->
            val pb = ProgressBar(requireContext()).apply {
                // Only the bottom padding grows, by Metrics.EDGE_MARGIN, which leaves space below
                // the spinner.
                setPadding(
                    this.paddingLeft,
                    this.paddingTop,
                    this.paddingRight,
                    this.paddingBottom + Metrics.EDGE_MARGIN
                )
            }
            val builder = AlertDialog.Builder(activity).apply {
                // With no arguments bundle, no message is set.
                arguments?.let {
                    setMessage(it.getInt(TEXT_KEY))
                }
                setCancelable(true)
                setView(pb)
            }
            builder.create()
        }
        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object {
        @JvmStatic
        val TEXT_KEY = "loading_dialog_text_key"

        @JvmStatic
        fun newInstance(
            textInDialog: Int
        ) = LoadingDialog().apply {
            arguments = Bundle().apply {
                putInt(TEXT_KEY, textInDialog)
            }
        }
    }

    /**
     * A present bundle always yields an Int (getInt gives 0 for a missing key), so the base
     * getTextAnalytics result is used only when arguments is null.
     */
    override fun getTitleAnalytics(): String = arguments?.getInt(TEXT_KEY)?.let { getString(it) } ?: super.getTextAnalytics()
    override fun isCustomAnalyticsAction(): Boolean = false
}
