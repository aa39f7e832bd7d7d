/*
 * Builds the login screen view model for Koin and picks either the real or the mock implementation
 * each time one is created. Its one dependency, ILoginResponseInteractor, is fetched from the
 * owning module's instance registry with an empty parameter set. The result is cast to the
 * interface and handed to whichever class the test-mode flag selects. The incoming parameter list
 * is ignored.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.ILoginResponseInteractor
import ru.taltavia.faktura.multibank.ui.fragment.login_fragment.ILoginFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.login_fragment.LoginFragmentMockViewModel
import ru.taltavia.faktura.multibank.ui.fragment.login_fragment.LoginFragmentViewModel
import ru.taltavia.faktura.multibank.util.FakturaApp

/**
 * Holds the module definition so that each invocation can reach the module's Koin context and its
 * instance registry.
 */
internal class LoginFragmentViewModelDefinition(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> ILoginFragmentViewModel {

    // In test mode the login screen runs on the mock view model
    override fun invoke(it: ParameterList): ILoginFragmentViewModel = if (!FakturaApp.isTestMode()) {
        // The flag is read inside every invoke call, so a change of test mode affects only view
        // models created after it.
        LoginFragmentViewModel(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    ILoginResponseInteractor::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as ILoginResponseInteractor
        )
    } else {
        // The mock branch resolves the same interactor type the same way, so both variants need
        // ILoginResponseInteractor to be registered.
        LoginFragmentMockViewModel(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    ILoginResponseInteractor::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as ILoginResponseInteractor
        )
    }
}
