/*
 * Both newInstance factories put the screen's values into the fragment's arguments under the keys
 * below, with the title under TITLE.
 */
package ru.taltavia.faktura.multibank.ui.fragment.ebs

import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class SuccessFragment : PlainScreenFragment(R.string.screens_success_fragment) {
    /** The screen that waits for this one's result. */
    interface Callback

    companion object {
        private const val DRAWABLE_RES = "drawable_res"
        private const val MESSAGE = "message"
        private const val STEP_BACK = "step_back"

        /**
         * message may be null and is stored as null.
         */
        fun newInstance(@DrawableRes drawableRes: Int, title: String, message: String?, stepBack: Int) =
            SuccessFragment().apply {
                arguments = bundleOf(DRAWABLE_RES to drawableRes, TITLE to title, MESSAGE to message, STEP_BACK to stepBack)
            }

        /**
         * The short form leaves the drawable and step-back keys out of the arguments.
         */
        fun newInstance(title: String, message: String) =
            SuccessFragment().apply { arguments = bundleOf(TITLE to title, MESSAGE to message) }
    }
}
