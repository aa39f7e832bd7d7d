/*
 * Extends DataDroidFragment rather than PlainScreenFragment, yet borrows PlainScreenFragment's
 * static plainView for its view; it uses the same title string there and in setTitle, and keeps
 * the account in its arguments.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface

/** A data screen: the product detail holds it as a DataDroidFragment. */
class CardStatementFragment : DataDroidFragment() {
    /**
     * With no view state, addProgress in DataDroidFragment shows nothing for any request this
     * screen sends.
     */
    override fun getViewState(): ViewStateInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlainScreenFragment.plainView(this, inflater, container, R.string.screens_card_statement_fragment)

    override fun setTitle() {
        // This is the same string that plainView gets, so the view and the title agree.
        setTitle(R.string.screens_card_statement_fragment)
    }

    companion object {
        private const val ACCOUNT = "account"

        /**
         * The account is stored under ACCOUNT, and a null account is allowed.
         */
        fun newInstance(account: Account?) = CardStatementFragment().apply { arguments = bundleOf(ACCOUNT to account) }
    }
}
