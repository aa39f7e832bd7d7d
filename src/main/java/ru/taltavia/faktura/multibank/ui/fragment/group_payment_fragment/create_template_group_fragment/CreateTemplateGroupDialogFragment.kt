package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentCreateTemplateGroupDialogBinding
import ru.taltavia.faktura.multibank.ui.dialog.BaseAnalyticBottomSheetDialogFragment
import ru.taltavia.faktura.multibank.util.getStringFromRemote

class CreateTemplateGroupDialogFragment : BaseAnalyticBottomSheetDialogFragment() {

    private lateinit var binding: FragmentCreateTemplateGroupDialogBinding
    /**
     * Set only by newInstance, so it must be assigned before onViewCreated reads it.
     */
    private lateinit var groupName: String
    private var listener: ButtonClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateTemplateGroupDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.createTemplateGroupFragmentTitle.text = getStringFromRemote(R.string.group_created, groupName)
        // A null listener still lets the button close the dialog.
        binding.createTemplateGroupFragmentCloseButton.setOnClickListener {
            listener?.onButtonClick()
            dismiss()
        }
    }

    interface ButtonClickListener {
        fun onButtonClick()
    }

    companion object {
        /**
         * Builds the dialog with the group name shown in the title and the listener for the close
         * button.
         */
        fun newInstance(groupName: String, buttonListener: ButtonClickListener): CreateTemplateGroupDialogFragment {
            val fragment = CreateTemplateGroupDialogFragment()
            fragment.groupName = groupName
            fragment.listener = buttonListener
            fragment.isCancelable = fragment.isCancelable
            return fragment
        }
    }
}
