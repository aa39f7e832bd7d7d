/*
 * Pairs a marker interface for the screen shown after signing with a class that stores two
 * interactors. eventUpdateFinanceInteractor must be passed by callers, and docViewInteractor
 * defaults to DocViewStorage.instance when omitted.
 */
package ru.taltavia.faktura.multibank.ui.fragment.signed_documents.success_sign_document_fragment

import ru.taltavia.faktura.multibank.storage.DocViewStorage
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor

/** State of the SignDocumentSuccessFragment screen, which is not part of this build. */
interface ISignDocumentSuccessFragmentViewModel

class SignDocumentSuccessFragmentViewModel(
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val docViewInteractor: IDocViewInteractor = DocViewStorage.instance,
) : ISignDocumentSuccessFragmentViewModel
