/*
 * Supplies the sign document fragment view model to Koin, built from two dependencies looked up in
 * the module.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.sign_document_fragment.ISignDocumentFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.sign_document_fragment.SignDocumentFragmentViewModel

internal class SignDocumentFragmentViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> ISignDocumentFragmentViewModel {

    /**
     * Ignores the given parameters and returns a new instance per call, exposed only as the
     * interface type.
     */
    override fun invoke(it: ParameterList): ISignDocumentFragmentViewModel {
        return SignDocumentFragmentViewModel(module.get(), module.get())
    }
}
