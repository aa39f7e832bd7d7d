/*
 * Produces an alias fragment view model on each Koin request, resolving both constructor arguments
 * from the module.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.alias_fragment.AliasFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.alias_fragment.IAliasFragmentViewModel

internal class AliasFragmentViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> IAliasFragmentViewModel {

    /**
     * Ignores the passed parameters; each get() takes its type from the constructor parameter it
     * fills.
     */
    override fun invoke(it: ParameterList): IAliasFragmentViewModel {
        return AliasFragmentViewModel(
            module.get(),
            module.get()
        )
    }
}
