package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.PfmOperation

/** An operation's detail: the operation that its host found by id, its name as the title. */
class PfmOperationDetailFragment : PlainScreenFragment(R.string.navigation_history) {

    /** The screen that holds the operations. */
    interface Host {
        fun getOperationById(pfmOperationId: Long): PfmOperation?
    }

    companion object {
        private const val OPERATION_ID = "pfm_operation_id"

        /** With the operation's name (as the host finds it) as the title. */
        @JvmStatic
        fun newInstance(pfmOperationId: Long, host: Host?): PfmOperationDetailFragment = PfmOperationDetailFragment().apply {
            arguments = bundleOf(OPERATION_ID to pfmOperationId).apply {
                host?.getOperationById(pfmOperationId)?.let { putString(TITLE, it.name) }
            }
        }
    }
}
