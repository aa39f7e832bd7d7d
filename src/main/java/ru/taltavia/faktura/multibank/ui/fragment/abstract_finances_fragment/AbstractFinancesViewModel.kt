/*
 * Declares the finances screen's view model together with the interactors it is constructed from:
 * finance update events, the finances page, bonus balance, bank, login state, product showcase,
 * unread notifications and Android Pay. Its interface has no members, so callers hold only the
 * type.
 */
package ru.taltavia.faktura.multibank.ui.fragment.abstract_finances_fragment

import ru.taltavia.faktura.multibank.storage.IAndroidPayInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBonusBalanceInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IGetMyFinancesPageInteractor
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.IProductShowcaseInteractor

/** State of the AbstractFinances screen, which is not part of this build. */
interface IAbstractFinancesViewModel

/**
 * Every dependency is a constructor parameter, so whatever creates the view model must supply all
 * eight.
 */
class AbstractFinancesViewModel(
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val getMyFinancesPageInteractor: IGetMyFinancesPageInteractor,
    private val bonusBalanceInteractor: IBonusBalanceInteractor,
    private val bankInteractor: IBankInteractor,
    private val loggedInteractor: ILoggedInteractor,
    private val productShowcaseInteractor: IProductShowcaseInteractor,
    private val haveUnreadNotificationsInteractor: IHaveUnreadNotificationsInteractor,
    private val androidPayInteractor: IAndroidPayInteractor,
) : IAbstractFinancesViewModel
