/*
 * Shows a bottom sheet listing the password requirements by filling five text views from string
 * resources each time its view is created. Callers obtain it through newInstance, and the inflated
 * binding is kept on the fragment.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.PasswordRequirementsBottomsheetBinding
import ru.taltavia.faktura.multibank.ui.dialog.BaseAnalyticBottomSheetDialogFragment

class PasswordRequirementsDialog : BaseAnalyticBottomSheetDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): PasswordRequirementsDialog {
            return PasswordRequirementsDialog()
        }
    }

    /**
     * Set only in onCreateView, so reading it before the first view creation throws.
     */
    private lateinit var binding: PasswordRequirementsBottomsheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated once and reused when the view is recreated
        if (!::binding.isInitialized) {
            binding = PasswordRequirementsBottomsheetBinding.inflate(inflater, container, false)
        }
        binding.run {
            passwordRequirementsText1.setText(R.string.requirements_text1)
            passwordRequirementsText2.setText(R.string.requirements_text2)
            // This string is formatted with two arguments, so its resource must declare two
            // placeholders, filled in order with "%" then "<".
            passwordRequirementsText3.text = getString(R.string.requirements_text3, "%", "<")
            passwordRequirementsText4.setText(R.string.requirements_text4)
            passwordRequirementsText5.setText(R.string.requirements_text5)
        }
        return binding.root
    }
}
