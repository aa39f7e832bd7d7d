/*
 * Produces the questionnaire screen view model by fetching an RbiQuestionnaireInteractor from the
 * module's registry and passing it to the constructor. Resolution happens on each invoke, so the
 * interactor definition must be registered before the view model is first requested.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiQuestionnaireFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiQuestionnaireInteractor

internal class RbiQuestionnaireFragmentViewModelDefinition(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> RbiQuestionnaireFragmentViewModel {
    /**
     * Parameters given by the caller are ignored; the dependency is requested with an empty
     * parameter set.
     */
    override fun invoke(it: ParameterList): RbiQuestionnaireFragmentViewModel =
        RbiQuestionnaireFragmentViewModel(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    RbiQuestionnaireInteractor::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as RbiQuestionnaireInteractor,
        )
}
