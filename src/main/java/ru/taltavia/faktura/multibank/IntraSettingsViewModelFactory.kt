/*
 * Supplies the intra-transfer settings view model: invoke resolves a default-account interactor
 * and two account-list interactors from the Koin registry and constructs IntraSettingsViewModel
 * with them.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.IAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IIntraAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IIntraDefaultAccountInteractor
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.inta_settings_fragment.IIntraSettingsViewModel
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.inta_settings_fragment.IntraSettingsViewModel

/**
 * As a Function1 from ParameterList, an instance can be invoked like a Koin definition lambda, and
 * the stored module supplies the context for every lookup.
 */
internal class IntraSettingsViewModelFactory(private val thisModule: ModuleDefinition): Function1<ParameterList, IIntraSettingsViewModel> {
  override fun invoke(it: ParameterList): IIntraSettingsViewModel {
    // The three lookups run on each call, in argument order, and a missing definition for any of
    // them stops construction at that point.
    return IntraSettingsViewModel(
      thisModule.koinContext.instanceRegistry.resolve<IIntraDefaultAccountInteractor>(InstanceRequest("", IIntraDefaultAccountInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IAccountListInteractor>(InstanceRequest("", IAccountListInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IIntraAccountListInteractor>(InstanceRequest("", IIntraAccountListInteractor::class, null, emptyParameterDefinition()))
    )
  }

}
