/*
 * Holds the interactors the documents-for-sign screen needs. Callers must pass the document being
 * viewed, finance update events and the bank; login state and the current screen tag default to
 * storage instances.
 */
package ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment

import ru.taltavia.faktura.multibank.storage.CurrentScreenTagStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.ICurrentScreenTagInteractor
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.LoggedInStorage

/** State of the DocumentsForSignFragment screen, which is not part of this build. */
interface IDocumentsForSignFragmentViewModel

/**
 * The three required parameters come first, so a call can pass them positionally and omit the two
 * defaults.
 */
class DocumentsForSignFragmentViewModel(
    private val docViewInteractor: IDocViewInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val bankInteractor: IBankInteractor,
    private val loggedInteractor: ILoggedInteractor = LoggedInStorage.instance,
    private val currentScreenTagInteractor: ICurrentScreenTagInteractor = CurrentScreenTagStorage.instance,
) : IDocumentsForSignFragmentViewModel
