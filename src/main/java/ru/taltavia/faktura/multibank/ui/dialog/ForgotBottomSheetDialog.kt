/*
 * Shows a bottom sheet explaining what to do after a forgotten sign-in, with a subtitle chosen by
 * one boolean argument. The caller creates the sheet through newInstance, which stores that flag
 * in the fragment arguments. onCreateView reads the flag back, sets the subtitle and wires the
 * close button to dismiss the sheet.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.ForgotBottomSheetDialogBinding

class ForgotBottomSheetDialog : BaseAnalyticBottomSheetDialogFragment() {

    private var binding: ForgotBottomSheetDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field, so a second onCreateView call on this instance reuses
        // the first inflated view and does not inflate again.
        if (binding == null) {
            binding = ForgotBottomSheetDialogBinding.inflate(inflater, container, false)
        }
        // A missing arguments bundle or a false flag both lead to the contact-the-bank text.
        if (arguments?.getBoolean(HAVE_ANOTHER_METHODS, false) == true) {
            binding!!.subTitle.text = resources.getString(R.string.choose_another_option_to_sign_in)
        } else {
            binding!!.subTitle.text =
                resources.getString(R.string.to_enter_the_mobile_application_contact_the_bank)
        }
        binding!!.closeButton.setOnClickListener {
            dismiss()
        }
        return binding!!.root
    }

    companion object {
        private const val HAVE_ANOTHER_METHODS = "have_another_methods"

        @JvmStatic
        fun newInstance(haveAnotherMethods: Boolean): ForgotBottomSheetDialog {
            val fragment = ForgotBottomSheetDialog()
            fragment.arguments = Bundle().apply {
                putBoolean(HAVE_ANOTHER_METHODS, haveAnotherMethods)
            }
            return fragment
        }
    }
}
