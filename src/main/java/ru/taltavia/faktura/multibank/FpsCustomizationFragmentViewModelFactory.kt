/*
 * Builds the customization-screen view model for Koin. Invoke resolves three interactor interfaces
 * from the module's Koin instance registry and passes them straight into the
 * FpsCustomizationFragmentViewModel constructor, returning the result as its interface type.
 * Nothing is resolved when the factory is created, only on each invoke, so the module's
 * definitions must already be loaded when the view model is requested.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.customization_fragment.FpsCustomizationFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.customization_fragment.IFpsCustomizationFragmentViewModel

internal class FpsCustomizationFragmentViewModelFactory(private val thisModule: ModuleDefinition): Function1<ParameterList, IFpsCustomizationFragmentViewModel> {
  /**
   * The ParameterList is ignored and every dependency comes from the registry, so callers cannot
   * swap any of them per request.
   */
  override fun invoke(it: ParameterList): IFpsCustomizationFragmentViewModel {
    return FpsCustomizationFragmentViewModel(
      thisModule.koinContext.instanceRegistry.resolve<IFpsDefaultAccountInteractor>(InstanceRequest("", IFpsDefaultAccountInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IFpsSettingsAccountListInteractor>(InstanceRequest("", IFpsSettingsAccountListInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IFpsAccountListInteractor>(InstanceRequest("", IFpsAccountListInteractor::class, null, emptyParameterDefinition()))
    )
  }

}
