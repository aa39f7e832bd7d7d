package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentCreateTemplateGroupDialogBinding
import ru.taltavia.faktura.multibank.ui.dialog.BaseAnalyticBottomSheetDialogFragment
import ru.taltavia.faktura.multibank.util.getStringFromRemote

class CreateTemplateGroupDialogFragment : BaseAnalyticBottomSheetDialogFragment() {

    private lateinit var binding: FragmentCreateTemplateGroupDialogBinding
    /**
     * Kept in the arguments by newInstance, so a dialog the framework recreates still shows it.
     */
    private val groupName: String?
        get() = arguments?.getString(GROUP_NAME)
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
        // A null listener still lets the button close the dialog. A recreated dialog has lost the
        // listener and turns to the screen that opened it, when that screen is the listener.
        binding.createTemplateGroupFragmentCloseButton.setOnClickListener {
            (listener ?: targetFragment as? ButtonClickListener)?.onButtonClick()
            dismiss()
        }
    }

    interface ButtonClickListener {
        fun onButtonClick()
    }

    companion object {
        private const val GROUP_NAME = "group_name"

        /**
         * Builds the dialog with the group name shown in the title and the listener for the close
         * button.
         */
        fun newInstance(groupName: String, buttonListener: ButtonClickListener): CreateTemplateGroupDialogFragment {
            val fragment = CreateTemplateGroupDialogFragment()
            fragment.arguments = bundleOf(GROUP_NAME to groupName)
            fragment.listener = buttonListener
            if (buttonListener is Fragment) fragment.setTargetFragment(buttonListener, 0)
            return fragment
        }
    }
}
