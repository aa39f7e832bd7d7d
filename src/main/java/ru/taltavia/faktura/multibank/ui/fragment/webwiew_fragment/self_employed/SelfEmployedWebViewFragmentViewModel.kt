/*
 * Pairs a marker interface for the self-employed web view screen's state with a class that takes
 * three interactors. npdLoginInfoInteractor must be passed by callers, and the login and bank
 * interactors default to LoggedInStorage.instance and BankStorage.instance.
 */
package ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.self_employed

import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.INpdLoginInfoInteractor
import ru.taltavia.faktura.multibank.storage.LoggedInStorage

/** State of the SelfEmployedWebViewFragment screen, which is not part of this build. */
interface ISelfEmployedWebViewFragmentViewModel

class SelfEmployedWebViewFragmentViewModel(
    private val npdLoginInfoInteractor: INpdLoginInfoInteractor,
    private val loggedInteractor: ILoggedInteractor = LoggedInStorage.instance,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
) : ISelfEmployedWebViewFragmentViewModel
