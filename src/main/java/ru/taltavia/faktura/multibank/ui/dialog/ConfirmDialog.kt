/*
 * Adds a numeric code field to SimpleDialogFragment for confirming a network request again. Its
 * Builder presets OK and cancel and creates this subclass, so show() returns a ConfirmDialog that
 * is then given the request. Both buttons bypass ISimpleDialogListener and call the target
 * directly.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.network.request.Request

/**
 * Asks for the code that confirms a request again. OK hands the code and the request back to the
 * target screen (DataDroidFragment.onReconfirmClicked); cancel tells a target that is a
 * [DeniedListener].
 */
class ConfirmDialog : SimpleDialogFragment() {

    /**
     * Kept only in this field; the arguments bundle does not carry it.
     */
    private var verifiedRequest: Request? = null
    private var codeInput: EditText? = null

    /** The request to send again with the code. */
    fun setVerifiedRequest(request: Request) {
        verifiedRequest = request
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the superclass returns an AlertDialog from its builder.
        val dialog = super.onCreateDialog(savedInstanceState) as AlertDialog
        codeInput = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        dialog.setView(codeInput)
        return dialog
    }

    /**
     * Nothing happens unless the target is a DataDroidFragment; an empty field sends an empty
     * string.
     */
    override fun onPositiveClick() {
        (target as? DataDroidFragment)?.onReconfirmClicked(codeInput?.text.toString(), verifiedRequest)
    }

    override fun onNegativeClick() {
        (target as? DeniedListener)?.onDeniedClicked()
    }

    /** A screen that goes on when the user declines to confirm. */
    interface DeniedListener {
        fun onDeniedClicked()
    }

    class Builder(fragmentManager: FragmentManager, context: Context) : SimpleDialogFragment.Builder(fragmentManager, context) {
        init {
            // Preset so the dialog always offers both buttons; callers can still replace either
            // text.
            setPositiveButtonText(android.R.string.ok)
            setNegativeButtonText(android.R.string.cancel)
        }

        /** The one-time password message the request carried. */
        fun setOtpMessage(otpMessage: Parcelable?): Builder = apply { args.putParcelable(OTP_MESSAGE, otpMessage) }

        /** The group payment to confirm (a ReconfirmGroup). */
        fun setReconfirmGroup(group: Parcelable?): Builder = apply { args.putParcelable(RECONFIRM_GROUP, group) }

        /**
         * Makes the inherited show() build a ConfirmDialog, which is why the cast in show() holds.
         */
        override fun create(): SimpleDialogFragment = ConfirmDialog()

        override fun show(): ConfirmDialog = super.show() as ConfirmDialog
    }

    companion object {
        private const val OTP_MESSAGE = "otp_message"
        private const val RECONFIRM_GROUP = "reconfirm_group"

        /**
         * No target is set here; without setTargetFragment, OK and cancel reach nobody.
         */
        @JvmStatic
        fun createBuilder(fragment: Fragment) = Builder(fragment.parentFragmentManager, fragment.requireContext())
    }
}
