/*
 * Builds a message dialog from arguments that a fluent Builder fills in. Builder.show creates the
 * fragment (subclasses swap in their type through create), gives it the arguments and target, and
 * shows it under its class name. onCreateDialog reads the title, message and button texts back.
 * Clicks go to onPositiveClick and onNegativeClick, which subclasses may override; by default they
 * forward the request code and arguments to the listener.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.taltavia.faktura.multibank.R

/**
 * A message with up to two buttons (an OK button when none is set). The buttons answer the target
 * fragment, else the activity, through [ISimpleDialogListener] with the builder's request code.
 */
open class SimpleDialogFragment : DialogFragment() {

    /** Who the buttons answer; kept while the dialog lives. */
    var target: Fragment? = null
        /**
         * Set by Builder.show; because it is a field, not an argument, a dialog the system
         * recreates has none, and its buttons answer the activity.
         */
        internal set

    /**
     * 0 when setTargetFragment was never called, since getInt defaults to 0.
     */
    protected val requestCode: Int get() = requireArguments().getInt(REQUEST_CODE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getCharSequence(TITLE))
            .setMessage(args.getCharSequence(MESSAGE))
        val positive = args.getInt(POSITIVE)
        val negative = args.getInt(NEGATIVE)
        // No buttons set gives one OK button; only a negative gives just that button; both set
        // gives both.
        if (positive != 0 || negative == 0) {
            builder.setPositiveButton(if (positive != 0) positive else android.R.string.ok) { _, _ -> onPositiveClick() }
        }
        if (negative != 0) builder.setNegativeButton(negative) { _, _ -> onNegativeClick() }
        return builder.create()
    }

    protected open fun onPositiveClick() {
        // The returned flag is ignored; the AlertDialog closes either way.
        listener()?.onPositiveButtonClicked(requestCode, arguments)
    }

    protected open fun onNegativeClick() {
        listener()?.onCancelButtonClicked(requestCode, arguments)
    }

    /**
     * A target that is not an ISimpleDialogListener gives null here; it does not fall back to the
     * activity.
     */
    private fun listener(): ISimpleDialogListener? = (target ?: activity) as? ISimpleDialogListener

    open class Builder(private val fragmentManager: FragmentManager, protected val context: Context) {
        /**
         * The same Bundle becomes the dialog's arguments, so builder calls after show would change
         * them.
         */
        protected val args = Bundle()
        private var target: Fragment? = null

        fun setMessage(message: String?): Builder = apply { args.putCharSequence(MESSAGE, message) }

        fun setMessage(@StringRes message: Int): Builder = setMessage(context.getString(message))

        fun setPositiveButtonText(@StringRes text: Int): Builder = apply { args.putInt(POSITIVE, text) }

        fun setNegativeButtonText(@StringRes text: Int): Builder = apply { args.putInt(NEGATIVE, text) }

        fun setTargetFragment(fragment: Fragment, requestCode: Int): Builder = apply {
            target = fragment
            args.putInt(REQUEST_CODE, requestCode)
        }

        /** The application's name as the title. */
        fun setAppTitle(): Builder = apply { args.putCharSequence(TITLE, context.getString(R.string.app_name)) }

        protected open fun create(): SimpleDialogFragment = SimpleDialogFragment()

        /**
         * Arguments and target go in before show so onCreateDialog and the clicks can read them;
         * the tag is, e.g., ConfirmDialog.
         */
        open fun show(): SimpleDialogFragment = create().also {
            it.arguments = args
            it.target = target
            it.show(fragmentManager, it.javaClass.simpleName)
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"
        private const val REQUEST_CODE = "request_code"

        @JvmStatic
        fun createBuilder(activity: FragmentActivity) = Builder(activity.supportFragmentManager, activity)

        @JvmStatic
        fun createBuilder(fragment: Fragment) = Builder(fragment.parentFragmentManager, fragment.requireContext())
    }
}
