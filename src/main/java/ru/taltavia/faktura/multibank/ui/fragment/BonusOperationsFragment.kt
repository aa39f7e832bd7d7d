/*
 * Creates the bonus history screen, titled navigation_history, from either a loyalty id alone or a
 * card, and in both cases stores the loyalty id under the same argument key.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Card

/** The history of a loyalty programme's bonuses (the loyalty screen's history page). */
class BonusOperationsFragment : PlainScreenFragment(R.string.navigation_history) {
    companion object {
        private const val LOYALTY_ID = "loyalty_id"
        private const val CARD = "card"

        @JvmStatic
        fun newInstance(loyaltyId: Long) = BonusOperationsFragment().apply { arguments = bundleOf(LOYALTY_ID to loyaltyId) }

        @JvmStatic
        fun newInstance(card: Card) = BonusOperationsFragment().apply {
            // The card's loyaltyId is copied out, so LOYALTY_ID is present whichever factory built
            // the screen.
            arguments = bundleOf(CARD to card, LOYALTY_ID to card.loyaltyId)
        }
    }
}
