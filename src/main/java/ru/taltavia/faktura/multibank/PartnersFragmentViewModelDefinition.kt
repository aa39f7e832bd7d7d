/*
 * Creates the partners screen view model for Koin. It resolves an ILoggedInteractor from the
 * owning module's instance registry and passes it to PartnersFragmentViewModel. The result is cast
 * to the interface, so a registry entry of another type throws ClassCastException when the view
 * model is created.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment.IPartnersFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment.PartnersFragmentViewModel

/**
 * Keeps the module definition so that its Koin context is reached when invoke runs, not when this
 * definition is constructed.
 */
internal class PartnersFragmentViewModelDefinition(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> IPartnersFragmentViewModel {
    override fun invoke(it: ParameterList): IPartnersFragmentViewModel = PartnersFragmentViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest(
                "",
                ILoggedInteractor::class,
                null,
                emptyParameterDefinition()
            )
        ) as ILoggedInteractor
    )
}
