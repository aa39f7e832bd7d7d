/*
 * Declares the Login screen's view-model type with two implementations: LoginFragmentViewModel,
 * wired to the app's storage interactors, and LoginFragmentMockViewModel for test mode, which
 * takes only the login-response interactor. The interface has no members, so either can be passed
 * wherever ILoginFragmentViewModel is expected; the choice between them lies with whoever builds
 * them.
 */
package ru.taltavia.faktura.multibank.ui.fragment.login_fragment

import ru.taltavia.faktura.multibank.storage.AccountListStorage
import ru.taltavia.faktura.multibank.storage.BankListStorage
import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.CurrentScreenTagStorage
import ru.taltavia.faktura.multibank.storage.DataTempStorage
import ru.taltavia.faktura.multibank.storage.EventUpdateFinanceStorage
import ru.taltavia.faktura.multibank.storage.FingerprintOnDisplayStorage
import ru.taltavia.faktura.multibank.storage.HaveUnreadNotificationsStorage
import ru.taltavia.faktura.multibank.storage.IAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.ICurrentScreenTagInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IFingerprintOnDisplayInteractor
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.ILoginResponseInteractor
import ru.taltavia.faktura.multibank.storage.INpdLoginInfoInteractor
import ru.taltavia.faktura.multibank.storage.ISelectedBankNameInteractor
import ru.taltavia.faktura.multibank.storage.LoggedInStorage
import ru.taltavia.faktura.multibank.storage.LoginSwitchedToPushInteractor
import ru.taltavia.faktura.multibank.storage.NpdLoginInfoStorage
import ru.taltavia.faktura.multibank.storage.SelectedBankNameStorage

/** State of the Login screen, which is not part of this build. */
interface ILoginFragmentViewModel

class LoginFragmentViewModel(
    private val loginResponseInteractor: ILoginResponseInteractor,
    private val loggedInteractor: ILoggedInteractor = LoggedInStorage.instance,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
    private val bankListInteractor: IBankListInteractor = BankListStorage.instance,
    private val selectedBankNameInteractor: ISelectedBankNameInteractor = SelectedBankNameStorage.instance,
    private val fingerprintOnDisplayInteractor: IFingerprintOnDisplayInteractor = FingerprintOnDisplayStorage.instance,
    private val loginSwitchedToPushInteractor: LoginSwitchedToPushInteractor = DataTempStorage.loginSwitchedToPushInteractor,
    private val npdLoginInfoInteractor: INpdLoginInfoInteractor = NpdLoginInfoStorage.dataInteractor,
    private val currentScreenTagInteractor: ICurrentScreenTagInteractor = CurrentScreenTagStorage.instance,
    private val haveUnreadNotificationsInteractor: IHaveUnreadNotificationsInteractor = HaveUnreadNotificationsStorage.instance,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor = EventUpdateFinanceStorage.instance,
    private val accountListInteractor: IAccountListInteractor = AccountListStorage.instance,
) : ILoginFragmentViewModel

/** The Login screen's state in test mode, which is not part of this build. */
class LoginFragmentMockViewModel(private val loginResponseInteractor: ILoginResponseInteractor) : ILoginFragmentViewModel
