/*
 * Builds the payment fragment view model for Koin from the single dependency the module resolves.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.payment_fragment.IPaymentFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.payment_fragment.PaymentFragmentViewModel

internal class PaymentFragmentViewModelFactory(private val module: ModuleDefinition) : (ParameterList) -> IPaymentFragmentViewModel {
    /**
     * Runtime parameters are ignored; the sole input is the module's binding for the constructor
     * parameter's type.
     */
    override fun invoke(it: ParameterList): IPaymentFragmentViewModel {
        return PaymentFragmentViewModel(
            module.get()
        )
    }
}
