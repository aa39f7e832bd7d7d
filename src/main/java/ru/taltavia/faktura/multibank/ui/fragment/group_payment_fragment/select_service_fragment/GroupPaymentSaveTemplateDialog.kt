/*
 * Shows a cancelable bottom sheet with two choices, create a group or create a template, and
 * forwards the tap to a ButtonClickListener before closing itself. The listener is kept only in a
 * field that newInstance sets, so an instance made any other way has none, and its buttons just
 * dismiss the sheet.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.taltavia.faktura.multibank.databinding.FragmentGroupPaymentSaveDialogBinding
import ru.taltavia.faktura.multibank.ui.dialog.BaseAnalyticBottomSheetDialogFragment

class GroupPaymentSaveTemplateDialog : BaseAnalyticBottomSheetDialogFragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentGroupPaymentSaveDialogBinding
    private var listener: ButtonClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGroupPaymentSaveDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is called before dismiss, so the caller is notified before the sheet starts
        // closing.
        val groupClickListener = View.OnClickListener {
            listener?.onCreateGroupClick()
            dismiss()
        }
        val templateClickListener = View.OnClickListener {
            listener?.onCreateTemplateClick()
            dismiss()
        }

        binding.groupSaveDialogCreateGroup.setOnClickListener(groupClickListener)
        binding.groupSaveDialogCreateTemplate.setOnClickListener(templateClickListener)
    }

    interface ButtonClickListener {
        fun onCreateGroupClick()
        fun onCreateTemplateClick()
    }

    companion object {
        fun newInstance(buttonListener: ButtonClickListener)
            = GroupPaymentSaveTemplateDialog().also {
                it.listener = buttonListener
                it.isCancelable = true
            }

    }
}
