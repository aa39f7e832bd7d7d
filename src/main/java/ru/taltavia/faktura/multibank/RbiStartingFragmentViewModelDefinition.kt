/*
 * Gives Koin the starting screen view model, created with an RbiInteractor looked up in the
 * module's instance registry. That interactor depends on IdentifierForLogs in turn, so resolving
 * this view model pulls in RbiInteractor and then IdentifierForLogs.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiInteractor
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiStartingFragmentViewModel

internal class RbiStartingFragmentViewModelDefinition(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> RbiStartingFragmentViewModel {
    /**
     * Each call does a fresh registry lookup; the caller's parameter list is not consulted.
     */
    override fun invoke(it: ParameterList): RbiStartingFragmentViewModel =
        RbiStartingFragmentViewModel(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    RbiInteractor::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as RbiInteractor,
        )
}
