/*
 * Pairs a marker interface for the alias screen's state with a class that stores four interactors.
 * aliasInteractor and fpsPhoneNumberInteractor must be passed by callers. The bank and bank-list
 * interactors default to BankStorage.instance and BankListStorage.instance.
 */
package ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.alias_fragment

import ru.taltavia.faktura.multibank.storage.BankListStorage
import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.IAliasInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsPhoneNumberInteractor

/** State of the AliasFragment screen, which is not part of this build. */
interface IAliasFragmentViewModel

class AliasFragmentViewModel(
    private val aliasInteractor: IAliasInteractor,
    private val fpsPhoneNumberInteractor: IFpsPhoneNumberInteractor,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
    private val bankListInteractor: IBankListInteractor = BankListStorage.instance,
) : IAliasFragmentViewModel
