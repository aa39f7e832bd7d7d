/*
 * Builds the dialog for sending a document's printed form by email, keeping the document and its
 * source in the arguments.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class SendPrintedFormByEmailDialog : BaseAnalyticDialog() {
    /**
     * The content comes from PlainScreenFragment.plainView for this dialog's title string.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlainScreenFragment.plainView(this, inflater, container, R.string.screens_send_printed_form_by_email_dialog)

    /**
     * bundleOf stores the enum as Serializable and the id as a long under these private keys.
     */
    companion object {
        private const val DOC_KIND = "doc_kind"
        private const val DOC_ID = "doc_id"
        private const val SOURCE = "source"

        /** [docKind]: the document's kind (a Document.DocKind); [source]: the screen that sends it. */
        fun newInstance(docKind: Enum<*>, docId: Long, source: String) =
            SendPrintedFormByEmailDialog().apply { arguments = bundleOf(DOC_KIND to docKind, DOC_ID to docId, SOURCE to source) }
    }
}
