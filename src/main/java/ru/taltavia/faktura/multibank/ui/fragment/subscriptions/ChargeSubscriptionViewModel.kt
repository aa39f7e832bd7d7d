/*
 * Remembers which subscription charge notice was chosen: the interface setter stores it and
 * selectedSubscriptionNotes reads it back. The notes, account-list, card and finance-update-event
 * interactors are all required and only stored.
 */
package ru.taltavia.faktura.multibank.ui.fragment.subscriptions

import ru.taltavia.faktura.multibank.model.SubscriptionNotes
import ru.taltavia.faktura.multibank.storage.IAccountListInteractor
import ru.taltavia.faktura.multibank.storage.ICardInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.INotesInteractor

/** The subscription charge being paid: the notice the client tapped. */
interface IChargeSubscriptionViewModel {
    fun setSelectedSubscriptionNotes(subscriptionNotes: SubscriptionNotes)
}

class ChargeSubscriptionViewModel(
    private val notesInteractor: INotesInteractor,
    private val accountListInteractor: IAccountListInteractor,
    private val cardInteractor: ICardInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
) : IChargeSubscriptionViewModel {
    /**
     * Null until the first set, and each set replaces the previous notice. The private setter
     * keeps the interface method the only writer.
     */
    var selectedSubscriptionNotes: SubscriptionNotes? = null
        private set

    override fun setSelectedSubscriptionNotes(subscriptionNotes: SubscriptionNotes) {
        selectedSubscriptionNotes = subscriptionNotes
    }
}
