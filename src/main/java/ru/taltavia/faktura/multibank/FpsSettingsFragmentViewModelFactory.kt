/*
 * Wires the main settings view model from five interactors taken from the module's Koin registry
 * at call time. The factory keeps only the module definition, and invoke reads
 * koinContext.instanceRegistry on every call, so each view model reflects the definitions the
 * context holds at that moment.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IFpsPhoneNumberInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeMemberIdIntractor
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.FpsSettingsFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.IFpsSettingsFragmentViewModel

internal class FpsSettingsFragmentViewModelFactory(private val thisModule: ModuleDefinition): Function1<ParameterList, IFpsSettingsFragmentViewModel> {
  /**
   * The incoming ParameterList goes unused, and each InstanceRequest passes a null third argument
   * and an empty parameter definition, so nothing from the caller reaches the resolved
   * interactors.
   */
  override fun invoke(it: ParameterList): IFpsSettingsFragmentViewModel {
    // Sibling factories also request IFpsAccountListInteractor, IFpsSettingsAccountListInteractor
    // and IMe2MeMemberIdIntractor; the Koin definitions, not this code, decide whether those view
    // models share one object.
    return FpsSettingsFragmentViewModel(
      thisModule.koinContext.instanceRegistry.resolve<IFpsPhoneNumberInteractor>(InstanceRequest("", IFpsPhoneNumberInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IFpsDefaultAccountInteractor>(InstanceRequest("", IFpsDefaultAccountInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IFpsAccountListInteractor>(InstanceRequest("", IFpsAccountListInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IMe2MeMemberIdIntractor>(InstanceRequest("", IMe2MeMemberIdIntractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IFpsSettingsAccountListInteractor>(InstanceRequest("", IFpsSettingsAccountListInteractor::class, null, emptyParameterDefinition()))
    )
  }

}
