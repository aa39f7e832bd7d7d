/*
 * Creates the web view fragment view model for Koin, resolving its one constructor dependency from
 * the module.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.IWebViewFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.WebViewFragmentViewModel

internal class WebViewFragmentViewModelFactory(private val module: ModuleDefinition) : (ParameterList) -> IWebViewFragmentViewModel {
    /**
     * The parameter list is not read; the dependency comes only from the module, with a new view
     * model per call.
     */
    override fun invoke(it: ParameterList): IWebViewFragmentViewModel {
        return WebViewFragmentViewModel(
            module.get()
        )
    }
}
