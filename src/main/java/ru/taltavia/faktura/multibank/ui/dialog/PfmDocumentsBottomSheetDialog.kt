/*
 * Offers a bottom sheet with links to the printed forms of one order, a payment order and a
 * receipt. newInstance stores the order id and a PfmPrintedFormInfo in the arguments. Both values
 * are read lazily on first access. onViewCreated shows each link only when the matching
 * availability flag is true. A tap hands a PdfDocumentFragment for that order and document kind to
 * the host activity, then closes the sheet.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.databinding.DialogPfmDocumentsBottomsheetBinding
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.multibank.model.Document
import ru.taltavia.faktura.multibank.model.PfmPrintedFormInfo
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity
import ru.taltavia.faktura.multibank.ui.fragment.PdfDocumentFragment

class PfmDocumentsBottomSheetDialog : BaseAnalyticBottomSheetDialogFragment() {

    private var binding: DialogPfmDocumentsBottomsheetBinding? = null

    /**
     * The lazy value throws only when there are no arguments; a bundle without the key gives 0.
     */
    private val orderId: Long by lazy { arguments?.getLong(ORDER_ID) ?: throw IllegalStateException("Variable orderId must be initialized") }
    /**
     * If this is null, both links stay hidden, because the availability checks below fall back to
     * false.
     */
    private val printedFormInfo: PfmPrintedFormInfo? by lazy { arguments?.getParcelable(PRINTED_FORM_INFO) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated once and reused on later onCreateView calls, and onViewCreated
        // relies on it being non-null.
        if (binding == null) {
            binding = DialogPfmDocumentsBottomsheetBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.pfmPaymentOrder.apply {
            setVisibility(printedFormInfo?.paymentAvailable ?: false)
            setOnClickListener {
                openFragment(PdfDocumentFragment.newInstance(orderId, Document.DocKind.PAYMENT))
            }
        }
        binding!!.pfmReceipt.apply {
            setVisibility(printedFormInfo?.chequeAvailable ?: false)
            setOnClickListener {
                openFragment(PdfDocumentFragment.newInstance(orderId, Document.DocKind.CHEQUE))
            }
        }
    }

    /**
     * The host must be a BaseActivity or null; with no activity, navigation is skipped but the
     * sheet is still dismissed.
     */
    private fun openFragment(fragment: Fragment) {
        val activity: BaseActivity? = activity as BaseActivity?
        activity?.innerClick(fragment, null)
        dismiss()
    }

    companion object {
        private const val ORDER_ID = "order_id"
        private const val PRINTED_FORM_INFO = "printed_form_info"

        @JvmStatic
        fun newInstance(
            orderId: Long,
            printedFormInfo: PfmPrintedFormInfo,
        ) = PfmDocumentsBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putLong(ORDER_ID, orderId)
                    putParcelable(PRINTED_FORM_INFO, printedFormInfo)
                }
            }
    }
}
