/*
 * Builds an RbiInteractor for Koin around an IdentifierForLogs taken from the module's instance
 * registry. IdentifierForLogs must be resolvable in the same Koin context, because the lookup runs
 * inside every invoke call and its result goes through a hard cast.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiInteractor
import ru.taltavia.faktura.multibank.util.IdentifierForLogs

internal class RbiInteractorDefinition(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> RbiInteractor {
    /**
     * The caller's parameter list is not used; the lookup requests an empty parameter set instead.
     */
    override fun invoke(it: ParameterList): RbiInteractor =
        RbiInteractor(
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
