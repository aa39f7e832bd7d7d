/*
 * Shows one Pfm operation in detail. The factory asks the host for the operation by id and stores
 * it in the arguments, with its name as the title. onCreateView then fills in the amount and wires
 * two buttons, each shown only when the operation has what it needs. The compensation button opens
 * the compensation screen inside this flow, and the documents button opens a bottom sheet of the
 * printed forms.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.PfmOperation
import ru.taltavia.faktura.multibank.ui.dialog.PfmDocumentsBottomSheetDialog
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.util.setVisibility

/**
 * An operation's detail, the operation that its host found by id: its name as the title, its
 * amount, its compensation from bonuses and its printed forms where it has them.
 */
class PfmOperationDetailFragment : BaseFragment() {

    /** The screen that holds the operations. */
    interface Host {
        /**
         * Returns null when the host has no such operation; the detail then opens with only its
         * empty layout.
         */
        fun getOperationById(pfmOperationId: Long): PfmOperation?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.other_operation_detail, container, false)
        // When the arguments hold no operation (no host, or the host found nothing), the bare
        // inflated layout is returned and the amount and buttons stay as the layout defines them.
        val operation = arguments?.getParcelable<PfmOperation>(OPERATION) ?: return view
        view.findViewById<SumTextView>(R.id.other_operation_amount).setSum(operation.amount, operation.currency)
        view.findViewById<View>(R.id.other_operation_compensate).apply {
            // The adapter form of the operation carries the bonus cashback amount. If that amount
            // is null the button is hidden, so an operation with no cashback shows no compensation
            // entry.
            val compensation = operation.toAdapterOperation()
            setVisibility(compensation.bonusCashbackAmount != null)
            setOnClickListener { innerClick(CompensationFragment.newInstance(compensation, operation.currency)) }
        }
        view.findViewById<View>(R.id.other_operation_documents).apply {
            val forms = operation.printedFormInfo
            setVisibility(forms != null)
            setOnClickListener {
                // The sheet goes on the child fragment manager under the tag "documents", so it is
                // tied to this fragment's lifecycle.
                PfmDocumentsBottomSheetDialog.newInstance(operation.pfmOperationId, forms!!).show(childFragmentManager, "documents")
            }
        }
        return view
    }

    /**
     * The title is the operation's name stored by newInstance, or else the navigation history
     * string, because no TITLE_RES is ever stored for this screen.
     */
    override fun setTitle() {
        setTitle(PlainScreenFragment.titleOf(this, R.string.navigation_history))
    }

    companion object {
        private const val OPERATION_ID = "pfm_operation_id"
        private const val OPERATION = "pfm_operation"

        /** With the operation (as the host finds it) and its name as the title. */
        @JvmStatic
        fun newInstance(pfmOperationId: Long, host: Host?): PfmOperationDetailFragment = PfmOperationDetailFragment().apply {
            // The id is always stored. The operation and its name are stored only when a host is
            // given and that host finds the id.
            arguments = bundleOf(OPERATION_ID to pfmOperationId).apply {
                host?.getOperationById(pfmOperationId)?.let {
                    putString(PlainScreenFragment.TITLE, it.name)
                    putParcelable(OPERATION, it)
                }
            }
        }
    }
}
