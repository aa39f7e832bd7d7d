/*
 * Constructs an RbiQuestionnaireInteractor around an IdentifierForLogs resolved from the owning
 * module's instance registry, the same way RbiInteractor is built. Together these definitions form
 * the questionnaire chain: view model, then this interactor, then IdentifierForLogs.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiQuestionnaireInteractor
import ru.taltavia.faktura.multibank.util.IdentifierForLogs

internal class RbiQuestionnaireInteractorDefinition(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> RbiQuestionnaireInteractor {
    /**
     * If the registry returns something other than an IdentifierForLogs, the cast throws
     * ClassCastException and no interactor is built.
     */
    override fun invoke(it: ParameterList): RbiQuestionnaireInteractor =
        RbiQuestionnaireInteractor(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    IdentifierForLogs::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as IdentifierForLogs
        )
}
