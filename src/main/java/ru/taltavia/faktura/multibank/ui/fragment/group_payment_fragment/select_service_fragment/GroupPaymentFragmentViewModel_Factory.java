/*
 * Supplies GroupPaymentFragmentViewModel objects to Dagger from four Providers: the full-address
 * interactor, the found-services list interactor, the selected-items list interactor and
 * GroupPaymentRepository. The constructor or the static create method stores the providers, and
 * they are queried only when get() runs. get() then passes one instance from each provider, in
 * constructor order, to newInstance, which builds the view model. newInstance can also be called
 * directly with dependencies already resolved.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.taltavia.faktura.multibank.storage.group_payment.FoundedServicesListInteractor;
import ru.taltavia.faktura.multibank.storage.group_payment.FullAddressInteractor;
import ru.taltavia.faktura.multibank.storage.group_payment.SelectedPaymentItemsListInteractor;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class GroupPaymentFragmentViewModel_Factory implements Factory<GroupPaymentFragmentViewModel> {
  private final Provider<FullAddressInteractor> fullAddressInteractorProvider;

  private final Provider<FoundedServicesListInteractor> foundedServicesListInteractorProvider;

  private final Provider<SelectedPaymentItemsListInteractor> selectedPaymentItemsListInteractorProvider;

  // This dependency, unlike the other three, needs no import because GroupPaymentRepository sits
  // in this same package.
  private final Provider<GroupPaymentRepository> repositoryProvider;

  public GroupPaymentFragmentViewModel_Factory(
      Provider<FullAddressInteractor> fullAddressInteractorProvider,
      Provider<FoundedServicesListInteractor> foundedServicesListInteractorProvider,
      Provider<SelectedPaymentItemsListInteractor> selectedPaymentItemsListInteractorProvider,
      Provider<GroupPaymentRepository> repositoryProvider) {
    this.fullAddressInteractorProvider = fullAddressInteractorProvider;
    this.foundedServicesListInteractorProvider = foundedServicesListInteractorProvider;
    this.selectedPaymentItemsListInteractorProvider = selectedPaymentItemsListInteractorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GroupPaymentFragmentViewModel get() {
    // Every call queries all four providers again, so whether the interactors are shared across
    // view models depends on how each one is bound.
    return newInstance(fullAddressInteractorProvider.get(), foundedServicesListInteractorProvider.get(), selectedPaymentItemsListInteractorProvider.get(), repositoryProvider.get());
  }

  public static GroupPaymentFragmentViewModel_Factory create(
      Provider<FullAddressInteractor> fullAddressInteractorProvider,
      Provider<FoundedServicesListInteractor> foundedServicesListInteractorProvider,
      Provider<SelectedPaymentItemsListInteractor> selectedPaymentItemsListInteractorProvider,
      Provider<GroupPaymentRepository> repositoryProvider) {
    // Stores the providers without calling them, exactly as the constructor does.
    return new GroupPaymentFragmentViewModel_Factory(fullAddressInteractorProvider, foundedServicesListInteractorProvider, selectedPaymentItemsListInteractorProvider, repositoryProvider);
  }

  public static GroupPaymentFragmentViewModel newInstance(
      FullAddressInteractor fullAddressInteractor,
      FoundedServicesListInteractor foundedServicesListInteractor,
      SelectedPaymentItemsListInteractor selectedPaymentItemsListInteractor,
      GroupPaymentRepository repository) {
    return new GroupPaymentFragmentViewModel(fullAddressInteractor, foundedServicesListInteractor, selectedPaymentItemsListInteractor, repository);
  }
}
