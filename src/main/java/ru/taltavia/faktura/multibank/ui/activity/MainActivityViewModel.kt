/*
 * Declares the main activity's state contract and the class that fulfils it. The class keeps
 * sixteen interactors as private constructor values: the three bar-visibility ones from
 * VisibilityInteractors; the screen-tag, log-in and data-clearing ones that BaseActivityViewModel
 * also takes; and ten more for notifications, finances, fingerprint display, banks, push log-in,
 * invest and Npd log-in info. The interface declares no members here, and no parameter has a
 * default, so whatever builds the class must supply all sixteen.
 */
package ru.taltavia.faktura.multibank.ui.activity

import ru.taltavia.faktura.multibank.executor.IClearDataInteractor
import ru.taltavia.faktura.multibank.executor.IGetTokenForInvestInteractor
import ru.taltavia.faktura.multibank.storage.IAuthBarVisibilityInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.ICurrentScreenTagInteractor
import ru.taltavia.faktura.multibank.storage.IEventInvestIntractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IFingerprintOnDisplayInteractor
import ru.taltavia.faktura.multibank.storage.IGetMyFinancesPageInteractor
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.INavigationBarVisibilityInterator
import ru.taltavia.faktura.multibank.storage.INewToolbarVisibilityInteractor
import ru.taltavia.faktura.multibank.storage.INpdLoginInfoInteractor
import ru.taltavia.faktura.multibank.storage.ISelectedBankNameInteractor
import ru.taltavia.faktura.multibank.storage.LoginSwitchedToPushInteractor

/** State of the main activity. */
interface IMainActivityViewModel

/**
 * Every dependency is an interface except LoginSwitchedToPushInteractor, which is taken as a
 * concrete class, so anything passed in its place must be that class or a subclass.
 */
class MainActivityViewModel(
    private val navigationBarVisibilityInterator: INavigationBarVisibilityInterator,
    private val newToolbarVisibilityInteractor: INewToolbarVisibilityInteractor,
    private val authBarVisibilityInteractor: IAuthBarVisibilityInteractor,
    private val currentScreenTagInteractor: ICurrentScreenTagInteractor,
    private val loggedInteractor: ILoggedInteractor,
    private val clearDataInteractor: IClearDataInteractor,
    private val haveUnreadNotificationsInteractor: IHaveUnreadNotificationsInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val getMyFinancesPageInteractor: IGetMyFinancesPageInteractor,
    private val fingerprintOnDisplayInteractor: IFingerprintOnDisplayInteractor,
    private val bankInteractor: IBankInteractor,
    private val selectedBankNameInteractor: ISelectedBankNameInteractor,
    private val loginSwitchedToPushInteractor: LoginSwitchedToPushInteractor,
    private val npdLoginInfoInteractor: INpdLoginInfoInteractor,
    private val getTokenForInvestInteractor: IGetTokenForInvestInteractor,
    private val eventInvestIntractor: IEventInvestIntractor,
) : IMainActivityViewModel
