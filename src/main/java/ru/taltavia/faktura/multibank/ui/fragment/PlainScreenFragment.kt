/*
 * Gives many screens one shape: a TextView layout whose text, like the toolbar title, comes from
 * titleOf. Subclasses pass only their default title resource, and factories can override that
 * title through the arguments. Other base classes reuse plainView and titleOf directly as
 * companion helpers.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.R

/**
 * A screen that the app only opens here: it shows its title on the shared layout screens_plain
 * (and in the toolbar) and does nothing more. The factories keep their arguments in
 * [getArguments]; a title passed there under [TITLE] or [TITLE_RES] replaces the screen's own.
 */
abstract class PlainScreenFragment(@StringRes private val ownTitle: Int) : BaseFragment() {

    /**
     * Inflates without attaching, since the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainView(this, inflater, container, ownTitle)

    override fun setTitle() {
        setTitle(titleOf(this, ownTitle))
    }

    companion object {
        const val TITLE = "screens_title"
        const val TITLE_RES = "screens_title_res"

        /**
         * Resolves the title as the TITLE string first, then TITLE_RES, then ownTitle. For
         * example, arguments {TITLE_RES=R.string.a} give getString(a), adding TITLE="Card" gives
         * "Card", and null arguments give ownTitle's string.
         */
        fun titleOf(fragment: Fragment, @StringRes ownTitle: Int): String {
            val args = fragment.arguments
            // 0 is never a valid resource id, so a missing key and a stored 0 both fall back to
            // ownTitle.
            val titleRes = args?.getInt(TITLE_RES, 0)?.takeIf { it != 0 } ?: ownTitle
            return args?.getString(TITLE) ?: fragment.getString(titleRes)
        }

        /** The shared plain layout showing [fragment]'s title; dialogs and data screens use it too. */
        fun plainView(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?, @StringRes ownTitle: Int): View {
            // The cast requires the root of screens_plain to be a TextView; any other root type
            // fails here with a ClassCastException.
            val view = inflater.inflate(R.layout.screens_plain, container, false) as TextView
            view.text = titleOf(fragment, ownTitle)
            return view
        }
    }
}
