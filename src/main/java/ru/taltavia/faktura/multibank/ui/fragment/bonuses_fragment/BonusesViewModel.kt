/*
 * Declares the bonuses screen's view model, built from the bonus balance, promo item, bank and
 * finance update event interactors; its interface has no members.
 */
package ru.taltavia.faktura.multibank.ui.fragment.bonuses_fragment

import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBonusBalanceInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IPromoItemInteractor

/** State of the Bonuses screen, which is not part of this build. */
interface IBonusesViewModel

class BonusesViewModel(
    private val bonusBalanceInteractor: IBonusBalanceInteractor,
    private val promoItemInteractor: IPromoItemInteractor,
    private val bankInteractor: IBankInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
) : IBonusesViewModel
