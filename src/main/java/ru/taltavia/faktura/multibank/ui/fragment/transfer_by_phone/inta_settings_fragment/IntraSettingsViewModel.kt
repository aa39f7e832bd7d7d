/*
 * Pairs a marker interface for the intra settings screen's state with a class that stores four
 * interactors. The intra default-account, account-list and intra account-list interactors are
 * required. The bank interactor defaults to BankStorage.instance, so callers may omit it.
 */
package ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.inta_settings_fragment

import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.IAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IIntraAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IIntraDefaultAccountInteractor

/** State of the IntraSettings screen, which is not part of this build. */
interface IIntraSettingsViewModel

class IntraSettingsViewModel(
    private val intraDefaultAccountInteractor: IIntraDefaultAccountInteractor,
    private val accountListInteractor: IAccountListInteractor,
    private val intraAccountListInteractor: IIntraAccountListInteractor,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
) : IIntraSettingsViewModel
