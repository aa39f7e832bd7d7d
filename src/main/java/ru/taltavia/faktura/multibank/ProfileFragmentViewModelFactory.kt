/*
 * Creates the profile fragment view model for Koin, resolving its two constructor dependencies
 * from the module.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.profile_fragment.IProfileFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.profile_fragment.ProfileFragmentViewModel

internal class ProfileFragmentViewModelFactory(private val module: ModuleDefinition) : (ParameterList) -> IProfileFragmentViewModel {
    /**
     * The parameter list goes unused; each of the two get() calls infers its type from its
     * constructor position.
     */
    override fun invoke(it: ParameterList): IProfileFragmentViewModel {
        return ProfileFragmentViewModel(module.get(), module.get())
    }
}
