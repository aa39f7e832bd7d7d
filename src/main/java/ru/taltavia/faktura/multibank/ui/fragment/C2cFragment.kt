/*
 * Builds the C2c screen, titled by its string, with the card to replenish kept in its arguments
 * under CARD.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Card

class C2cFragment : PlainScreenFragment(R.string.screens_c2c_fragment) {
    companion object {
        /**
         * A null card is stored as a null argument.
         */
        private const val CARD = "card"

        /** Replenishes [card] from a card of another bank. */
        fun payLoanCard(card: Card?) = C2cFragment().apply { arguments = bundleOf(CARD to card) }
    }
}
