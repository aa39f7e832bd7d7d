/*
 * Builds the sign document success fragment view model for Koin from one dependency resolved out
 * of the module.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.success_sign_document_fragment.ISignDocumentSuccessFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.success_sign_document_fragment.SignDocumentSuccessFragmentViewModel

internal class SignDocumentSuccessFragmentViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> ISignDocumentSuccessFragmentViewModel {

    /**
     * Values passed in the parameter list are dropped; the single get() resolves by the
     * constructor's parameter type.
     */
    override fun invoke(it: ParameterList): ISignDocumentSuccessFragmentViewModel {
        return SignDocumentSuccessFragmentViewModel(module.get())
    }
}
