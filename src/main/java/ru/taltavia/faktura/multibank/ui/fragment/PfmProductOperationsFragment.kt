/*
 * Shows a product's operations screen using the shared plain titled layout, while being a
 * DataDroidFragment so the product detail can hold it as a data screen. The factories store the
 * account in the arguments, and for a card's loyalty history they also store the card.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface

/** A data screen: the product detail holds it as a DataDroidFragment. */
class PfmProductOperationsFragment : DataDroidFragment() {
    /**
     * Returns null, so the screen offers no view state of its own.
     */
    override fun getViewState(): ViewStateInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlainScreenFragment.plainView(this, inflater, container, R.string.screens_pfm_product_operations_fragment)

    /**
     * Always uses the screen's own title resource; unlike plainView's text, this ignores any TITLE
     * or TITLE_RES argument.
     */
    override fun setTitle() {
        setTitle(R.string.screens_pfm_product_operations_fragment)
    }

    companion object {
        private const val ACCOUNT = "account"
        private const val CARD = "card"

        /**
         * The account may be null, in which case bundleOf stores a null under "account".
         */
        fun newInstance(account: Account?) =
            PfmProductOperationsFragment().apply { arguments = bundleOf(ACCOUNT to account) }

        /** The card's operations, for its loyalty history. */
        fun newInstanceForCardHistory(account: Account?, card: Card) =
            PfmProductOperationsFragment().apply { arguments = bundleOf(ACCOUNT to account, CARD to card) }
    }
}
