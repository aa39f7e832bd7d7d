/*
 * Produces the view model for choosing a default Me2Me account. On each invoke it resolves five
 * collaborators from the Koin registry reached through the stored module definition: bank list,
 * selected bank list, the set-default form, settings account list and member id. It feeds them to
 * Me2MeSetDefAccountFragmentViewModel in that order.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsSettingsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IMe2MeMemberIdIntractor
import ru.taltavia.faktura.multibank.storage.IMe2MeSetDefAccFormInteractor
import ru.taltavia.faktura.multibank.storage.ISelectedBankListInteractor
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.me2me_set_default_account_fragment.IMe2MeSetDefAccountFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.me2me_set_default_account_fragment.Me2MeSetDefAccountFragmentViewModel

internal class Me2MeSetDefAccountFragmentViewModelFactory(private val thisModule: ModuleDefinition): Function1<ParameterList, IMe2MeSetDefAccountFragmentViewModel> {
  /**
   * The ParameterList is not read, so any parameters passed when this view model is requested are
   * discarded.
   */
  override fun invoke(it: ParameterList): IMe2MeSetDefAccountFragmentViewModel {
    // If any interactor has no definition, the failing resolve aborts the call before the
    // constructor runs, so no partly built view model is returned.
    return Me2MeSetDefAccountFragmentViewModel(
      thisModule.koinContext.instanceRegistry.resolve<IBankListInteractor>(InstanceRequest("", IBankListInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<ISelectedBankListInteractor>(InstanceRequest("", ISelectedBankListInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IMe2MeSetDefAccFormInteractor>(InstanceRequest("", IMe2MeSetDefAccFormInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IFpsSettingsAccountListInteractor>(InstanceRequest("", IFpsSettingsAccountListInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IMe2MeMemberIdIntractor>(InstanceRequest("", IMe2MeMemberIdIntractor::class, null, emptyParameterDefinition()))
    )
  }

}
