/*
 * Shows an AlertDialog built from four resource ids kept in its arguments: icon, title, message
 * and button label. newInstance has to be used because onCreateDialog calls requireArguments,
 * which throws when there are no arguments, and because the button's callback is set only there.
 * Tapping the button runs that callback. Closing the dialog any other way runs the listener given
 * to setForbidListener.
 */
package ru.taltavia.faktura.multibank.ui.fragment.onboarding

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment.Companion.TITLE_RES

class OnBoardingDialog : DialogFragment() {
    /** The button's action. */
    fun interface Callback {
        fun clickButton()
    }

    /**
     * Held by this instance only, not in the arguments; newInstance sets it.
     */
    private var callback: Callback? = null
    /**
     * Stays null until setForbidListener is called, in which case cancelling runs nothing.
     */
    private var forbidListener: (() -> Unit)? = null

    /** Called when the user closes the dialog without the button. */
    fun setForbidListener(listener: () -> Unit) {
        forbidListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The title falls back to screens_on_boarding_dialog only when TITLE_RES is absent, and
        // newInstance always puts it. The positive button also dismisses the dialog, as
        // AlertDialog buttons do.
        return AlertDialog.Builder(requireContext())
            .setIcon(args.getInt(IMAGE))
            .setTitle(args.getInt(TITLE_RES, R.string.screens_on_boarding_dialog))
            .setMessage(args.getInt(TEXT))
            .setPositiveButton(args.getInt(BUTTON)) { _, _ -> callback?.clickButton() }
            .create()
    }

    /**
     * DialogFragment calls this on back press or an outside touch, but not after the positive
     * button, because a dismiss is not a cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        forbidListener?.invoke()
    }

    companion object {
        private const val IMAGE = "image"
        private const val TEXT = "text"
        private const val BUTTON = "button"

        @JvmStatic
        fun newInstance(@DrawableRes image: Int, @StringRes title: Int, @StringRes text: Int, @StringRes button: Int, callback: Callback) =
            OnBoardingDialog().apply {
                // TITLE_RES is PlainScreenFragment's key, so the title is stored under the same
                // key those screens use; the other three keys are private to this dialog.
                arguments = bundleOf(IMAGE to image, TITLE_RES to title, TEXT to text, BUTTON to button)
                this.callback = callback
            }
    }
}
