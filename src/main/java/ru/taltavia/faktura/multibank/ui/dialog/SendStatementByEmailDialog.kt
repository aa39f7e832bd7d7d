/*
 * Shows a dialog that sends an account statement as a PDF to an email address, either the
 * signed-in user's stored address or one typed by hand. newInstance packs the date range and
 * account id into arguments, and lazy fields read them back. onCreateDialog inflates the layout
 * and calls initUI, and onStart attaches the positive button's click handler so that a failed
 * validation can keep the dialog open. sendRequest validates the address, posts the request on the
 * IO dispatcher, dismisses the dialog at once, and reports the result text through listener. The
 * check and focus listeners keep the own-email option and the hidden fake radio button mutually
 * exclusive.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.DialogChooseEmailBinding
import ru.taltavia.faktura.multibank.model.User
import ru.taltavia.faktura.multibank.network.ApiMOBWS
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.util.UiUtils
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.multibank.util.getStringFromRemote

class SendStatementByEmailDialog :
    BaseAnalyticDialog(),
    CompoundButton.OnCheckedChangeListener,
    View.OnFocusChangeListener {

    /**
     * Read lazily, so newInstance must set the arguments before sendRequest first reads them. A
     * missing key gives an empty string, not null.
     */
    private val startDate by lazy {
        arguments?.getString(START_DATE).orEmpty()
    }

    private val endDate by lazy {
        arguments?.getString(END_DATE).orEmpty()
    }

    private val accountId by lazy {
        arguments?.getString(ACCOUNT_ID).orEmpty()
    }

    private lateinit var binding: DialogChooseEmailBinding

    /**
     * Called with a user-facing message once the request finishes. It runs on the IO dispatcher
     * thread, not the main thread.
     */
    var listener: ((message: String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.send_document_on_email)
        // The binding is inflated only once, so a second call to onCreateDialog on the same
        // instance reuses the existing views.
        if (!this::binding.isInitialized) {
            binding = DialogChooseEmailBinding.inflate(layoutInflater)
        }
        // The listener is left null here because onStart attaches the real handler. That keeps
        // AlertDialog's automatic dismiss from closing the dialog when validation fails.
        builder.setPositiveButton(R.string.free_doc_send, null)
        builder.setNegativeButton(R.string.negative) { _, _ ->
            sendAnalyticsDialogEvent(Analytics.ACTION.NEGATIVE_CLICK.value)
        }
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.accent_color))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.accent_color))
        }
        initUI()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Buttons exist only after the dialog has been shown, and by onStart it has been.
        val d = dialog as AlertDialog
        d.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { sendRequest() }
    }

    private fun initUI() {
        // With no stored email, the choice controls are hidden and only the manual field remains,
        // so sendRequest always takes the typed address.
        val email: String? = User.USER_EMAIL
        if (!email.isNullOrEmpty()) {
            binding.ownEmail.text = email
            binding.fakeRadioBtn.setOnCheckedChangeListener(this)
            binding.ownEmail.setOnCheckedChangeListener(this)
            binding.root.requestFocus()
            binding.otherEmail.onFocusChangeListener = this
            binding.otherEmailContainer.isFocusableInTouchMode = false
            binding.otherEmail.setOnClickListener {
                binding.fakeRadioBtn.isChecked = true
                UiUtils.showKeyboard(requireActivity(), binding.otherEmail)
            }
            binding.otherEmailContainer.setOnClickListener {
                binding.fakeRadioBtn.isChecked = true
                UiUtils.showKeyboard(requireActivity(), binding.otherEmail)
            }
        } else {
            binding.ownEmail.isVisible = false
            binding.fakeRadioBtn.isVisible = false
            binding.otherEmailContainer.hint = getString(R.string.enter_email)
        }
    }

    private fun sendRequest() {
        val email = if (binding.ownEmail.isChecked && binding.ownEmail.isVisible) {
            binding.ownEmail.text.toString()
        } else {
            val otherEmailStr = binding.otherEmail.text.toString().trim()
            if (otherEmailStr.isEmpty()) {
                binding.otherEmailContainer.error = getString(R.string.empty_field)
                return
            } else if (!Patterns.EMAIL_ADDRESS.matcher(otherEmailStr).matches()) {
                binding.otherEmailContainer.error = getString(R.string.invalid_email)
                return
            } else {
                binding.otherEmailContainer.error = null
            }
            otherEmailStr
        }
        // Launched in the activity's lifecycleScope, so the request keeps running after dismiss()
        // below. It stops only if the activity's lifecycle ends.
        requireActivity().lifecycleScope.launch(Dispatchers.IO) {
            try {
                val params = ApiProvider.generateCommonInfo()
                params["email"] = email
                params["startDate"] = startDate
                params["endDate"] = endDate
                params["statementType"] = "ACCOUNT"
                params["accountId"] = accountId
                val mobws: ApiMOBWS = ApiProvider[params]
                val result: ApiResponse<Any> = mobws.sendStatementAsPdfByEmail(params)
                // A resultCode of 0 counts as success. Any other code, and any thrown exception,
                // both give the same retry-later message.
                if (result.resultCode == 0) {
                    listener?.invoke(getStringFromRemote(R.string.statement_has_been_sent_on_email))
                } else {
                    listener?.invoke(getStringFromRemote(R.string.error_try_again_later))
                }
            } catch (e: Exception) {
                listener?.invoke(getStringFromRemote(R.string.error_try_again_later))
            }
        }
        dismiss()
    }

    /**
     * Only a check acts here. Checking one option unchecks the other, which calls this method
     * again with isChecked false and does nothing. Checking own email also moves focus to the
     * root, which triggers onFocusChange if the typed field had focus.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (buttonView == binding.ownEmail) {
                binding.root.requestFocus()
                UiUtils.hideKeyboard(requireActivity(), binding.root)
                binding.fakeRadioBtn.isChecked = false
            } else {
                binding.ownEmail.isChecked = false
                UiUtils.hideKeyboard(requireActivity(), binding.root)
            }
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Focus on the typed field selects the fake radio button, and losing focus clears it, for
        // example when the root takes focus after own email is chosen.
        binding.fakeRadioBtn.isChecked = hasFocus
    }

    companion object {
        private const val START_DATE = "start_date"
        private const val END_DATE = "end_date"
        private const val ACCOUNT_ID = "account_id"
        /**
         * The values must go through these arguments so that the lazy fields above can read them.
         */
        fun newInstance(startDate: String, endDate: String, accountId: String): SendStatementByEmailDialog {
            val instance = SendStatementByEmailDialog()
            val arguments = Bundle()
            arguments.putString(START_DATE, startDate)
            arguments.putString(END_DATE, endDate)
            arguments.putString(ACCOUNT_ID, accountId)
            instance.arguments = arguments
            return instance
        }
    }

    /**
     * Marks this dialog's analytics as custom, with the dialog title as the reported name.
     */
    override fun isCustomAnalyticsAction(): Boolean = true

    override fun getTitleAnalytics(): String = getString(R.string.send_document_on_email)
}
