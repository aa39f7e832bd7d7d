/*
 * Supplies the documents-for-sign fragment view model to Koin, building it from three dependencies
 * resolved out of the module.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment.DocumentsForSignFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment.IDocumentsForSignFragmentViewModel

internal class DocumentsForSignFragmentViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> IDocumentsForSignFragmentViewModel {

    /**
     * Nothing is read from the parameter list, and every call returns a fresh instance rather than
     * a cached one.
     */
    override fun invoke(it: ParameterList): IDocumentsForSignFragmentViewModel {
        return DocumentsForSignFragmentViewModel(module.get(), module.get(), module.get())
    }
}
