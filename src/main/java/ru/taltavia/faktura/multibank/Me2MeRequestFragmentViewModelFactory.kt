/*
 * Assembles the Me2Me request view model from four collaborators resolved in the module's Koin
 * registry: a bank interactor, a bank-list interactor, a request-form interactor and a default
 * payee bank source. These are then passed positionally to Me2MeRequestFragmentViewModel.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IDefaultPayeeBank
import ru.taltavia.faktura.multibank.storage.IMe2MeRequestFormInteractor
import ru.taltavia.faktura.multibank.ui.fragment.me2me_fragment.IMe2MeRequestFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.me2me_fragment.Me2MeRequestFragmentViewModel

internal class Me2MeRequestFragmentViewModelFactory(private val thisModule: ModuleDefinition): Function1<ParameterList, IMe2MeRequestFragmentViewModel> {
  override fun invoke(it: ParameterList): IMe2MeRequestFragmentViewModel {
    // Each resolve call runs in argument order on every invoke, so two invocations make eight
    // lookups, and repeated view models get fresh or shared dependencies according to how each
    // type is defined in Koin.
    return Me2MeRequestFragmentViewModel(
      thisModule.koinContext.instanceRegistry.resolve<IBankInteractor>(InstanceRequest("", IBankInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IBankListInteractor>(InstanceRequest("", IBankListInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IMe2MeRequestFormInteractor>(InstanceRequest("", IMe2MeRequestFormInteractor::class, null, emptyParameterDefinition())),
      thisModule.koinContext.instanceRegistry.resolve<IDefaultPayeeBank>(InstanceRequest("", IDefaultPayeeBank::class, null, emptyParameterDefinition()))
    )
  }

}
