package ru.taltavia.faktura.multibank.ui.fragment.greetings_fragment

import androidx.lifecycle.ViewModel
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IFingerprintOnDisplayInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.ISelectedBankNameInteractor

/** State of the GreetingsFragment screen, which is not part of this build, one per owner. */
class GreetingsFragmentViewModel(
    private val loggedInteractor: ILoggedInteractor,
    private val fingerprintOnDisplayInteractor: IFingerprintOnDisplayInteractor,
    private val bankInteractor: IBankInteractor,
    private val selectedBankNameInteractor: ISelectedBankNameInteractor,
    private val bankListInteractor: IBankListInteractor,
) : ViewModel()
