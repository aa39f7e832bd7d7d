/*
 * Builds the self-employed web view screen view model for Koin and injects an
 * INpdLoginInfoInteractor resolved from the owning module's instance registry. The result is typed
 * as ISelfEmployedWebViewFragmentViewModel, so consumers see only the interface while the concrete
 * class is fixed here.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.INpdLoginInfoInteractor
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.self_employed.ISelfEmployedWebViewFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.self_employed.SelfEmployedWebViewFragmentViewModel

/**
 * The module definition is the only state this class holds; it gives access to the Koin context at
 * each invocation.
 */
internal class SelfEmployedWebViewFragmentViewModelDefinition(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> ISelfEmployedWebViewFragmentViewModel {
    /**
     * The interactor lookup uses an empty parameter set and a hard cast, so creation fails if the
     * registered object has another type.
     */
    override fun invoke(it: ParameterList): ISelfEmployedWebViewFragmentViewModel =
        SelfEmployedWebViewFragmentViewModel(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    INpdLoginInfoInteractor::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as INpdLoginInfoInteractor
        )
}
