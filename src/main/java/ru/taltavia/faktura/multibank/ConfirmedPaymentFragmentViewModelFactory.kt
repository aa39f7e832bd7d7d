/*
 * Creates the confirmed payment fragment view model for Koin, pulling its three dependencies from
 * the module definition.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment.ConfirmedPaymentFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment.IConfirmedPaymentFragmentViewModel

internal class ConfirmedPaymentFragmentViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> IConfirmedPaymentFragmentViewModel {
    /**
     * The ParameterList is unused; the three get() calls resolve by the types the constructor
     * expects, in its parameter order.
     */
    override fun invoke(it: ParameterList): IConfirmedPaymentFragmentViewModel {
        return ConfirmedPaymentFragmentViewModel(
            module.get(),
            module.get(),
            module.get()
        )
    }
}
