/*
 * Creates the replenish-card mode screen with its card and optional account and loan in the
 * arguments.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.Loan

class ReplenishCardModeDialog : ModeDialog(R.string.screens_replenish_card_mode_dialog) {
    companion object {
        private const val CARD = "card"
        private const val ACCOUNT = "account"
        private const val LOAN = "loan"

        /**
         * A null account or loan is stored as a null value under its key.
         */
        fun newInstance(card: Card, account: Account?, loan: Loan?) =
            ReplenishCardModeDialog().apply { arguments = bundleOf(CARD to card, ACCOUNT to account, LOAN to loan) }
    }
}
