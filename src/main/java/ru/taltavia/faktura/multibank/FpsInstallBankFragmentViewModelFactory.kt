/*
 * Creates the install-bank view model on demand: each invoke looks up a phone-number interactor
 * and an account-list interactor in the Koin registry held by the module definition and hands both
 * to FpsInstallBankFragmentViewModel.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.IFpsAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IFpsPhoneNumberInteractor
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.install_bank_fragment.FpsInstallBankFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.install_bank_fragment.IFpsInstallBankFragmentViewModel

internal class FpsInstallBankFragmentViewModelFactory(private val thisModule: ModuleDefinition): Function1<ParameterList, IFpsInstallBankFragmentViewModel> {
  override fun invoke(it: ParameterList): IFpsInstallBankFragmentViewModel {
    // Arguments are resolved left to right, so if the phone-number lookup fails, the account-list
    // lookup is never attempted and no view model is built.
    return FpsInstallBankFragmentViewModel(
      thisModule.koinContext.instanceRegistry.resolve<IFpsPhoneNumberInteractor>(InstanceRequest("", IFpsPhoneNumberInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IFpsAccountListInteractor>(InstanceRequest("", IFpsAccountListInteractor::class, null, emptyParameterDefinition()))
    )
  }

}
