/*
 * Pairs a marker interface for the sign-document screen's state with a class that only stores four
 * interactors. docViewInteractor and eventUpdateFinanceInteractor must be passed by callers. The
 * bank and login interactors default to BankStorage.instance and LoggedInStorage.instance, so a
 * caller may pass just the first two.
 */
package ru.taltavia.faktura.multibank.ui.fragment.signed_documents.sign_document_fragment

import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.LoggedInStorage

/** State of the SignDocumentFragment screen, which is not part of this build. */
interface ISignDocumentFragmentViewModel

class SignDocumentFragmentViewModel(
    private val docViewInteractor: IDocViewInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
    private val loggedInteractor: ILoggedInteractor = LoggedInStorage.instance,
) : ISignDocumentFragmentViewModel
