/*
 * Pairs a marker interface for the web view screen's state with a class that takes four
 * interactors. loggedInteractor must be passed by callers. The bank, current-screen-tag and
 * npdLoginInfoInteractor interactors default to BankStorage.instance,
 * CurrentScreenTagStorage.instance and NpdLoginInfoStorage.dataInteractor, so one argument is
 * enough.
 */
package ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment

import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.CurrentScreenTagStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.ICurrentScreenTagInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.INpdLoginInfoInteractor
import ru.taltavia.faktura.multibank.storage.NpdLoginInfoStorage

/** State of the WebViewFragment screen, which keeps none here (Koin still builds it). */
interface IWebViewFragmentViewModel

class WebViewFragmentViewModel(
    private val loggedInteractor: ILoggedInteractor,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
    private val currentScreenTagInteractor: ICurrentScreenTagInteractor = CurrentScreenTagStorage.instance,
    private val npdLoginInfoInteractor: INpdLoginInfoInteractor = NpdLoginInfoStorage.dataInteractor,
) : IWebViewFragmentViewModel
