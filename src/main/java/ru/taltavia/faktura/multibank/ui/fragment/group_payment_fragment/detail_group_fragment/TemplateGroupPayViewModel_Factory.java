/*
 * Supplies TemplateGroupPayViewModel objects to Dagger by keeping one Provider for each of the
 * four interactors that the view model's constructor takes. The factory is built once, through the
 * constructor or the static create method. After that, each get() call asks all four providers for
 * an instance and hands them to newInstance, which calls the view model constructor. newInstance
 * can also be called directly when the interactors are already at hand, which skips the providers.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.taltavia.faktura.multibank.storage.group_payment.SelectedPaymentItemsListInteractor;
import ru.taltavia.faktura.multibank.storage.group_payment.TemplatesOfSelectedGroupInteractor;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.PreFinalSelectedGroupInteractor;
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SelectedGroupInteractor;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class TemplateGroupPayViewModel_Factory implements Factory<TemplateGroupPayViewModel> {
  // Providers are only stored here. None is queried until get() runs, so building the factory
  // resolves no dependency.
  private final Provider<TemplatesOfSelectedGroupInteractor> templatesOfSelectedGroupInteractorProvider;

  private final Provider<SelectedPaymentItemsListInteractor> selectedPaymentItemsListInteractorProvider;

  private final Provider<SelectedGroupInteractor> selectedGroupInteractorProvider;

  private final Provider<PreFinalSelectedGroupInteractor> preFinalSelectedGroupInteractorProvider;

  public TemplateGroupPayViewModel_Factory(
      Provider<TemplatesOfSelectedGroupInteractor> templatesOfSelectedGroupInteractorProvider,
      Provider<SelectedPaymentItemsListInteractor> selectedPaymentItemsListInteractorProvider,
      Provider<SelectedGroupInteractor> selectedGroupInteractorProvider,
      Provider<PreFinalSelectedGroupInteractor> preFinalSelectedGroupInteractorProvider) {
    this.templatesOfSelectedGroupInteractorProvider = templatesOfSelectedGroupInteractorProvider;
    this.selectedPaymentItemsListInteractorProvider = selectedPaymentItemsListInteractorProvider;
    this.selectedGroupInteractorProvider = selectedGroupInteractorProvider;
    this.preFinalSelectedGroupInteractorProvider = preFinalSelectedGroupInteractorProvider;
  }

  @Override
  public TemplateGroupPayViewModel get() {
    // Each call asks every provider again, so whether the view model gets shared or fresh
    // interactors depends on how each provider is bound. The arguments follow the constructor
    // order: templates, selected items, selected group, pre-final group.
    return newInstance(templatesOfSelectedGroupInteractorProvider.get(), selectedPaymentItemsListInteractorProvider.get(), selectedGroupInteractorProvider.get(), preFinalSelectedGroupInteractorProvider.get());
  }

  // Does the same as the constructor as a static entry point, and stores the providers without
  // calling them.
  public static TemplateGroupPayViewModel_Factory create(
      Provider<TemplatesOfSelectedGroupInteractor> templatesOfSelectedGroupInteractorProvider,
      Provider<SelectedPaymentItemsListInteractor> selectedPaymentItemsListInteractorProvider,
      Provider<SelectedGroupInteractor> selectedGroupInteractorProvider,
      Provider<PreFinalSelectedGroupInteractor> preFinalSelectedGroupInteractorProvider) {
    return new TemplateGroupPayViewModel_Factory(templatesOfSelectedGroupInteractorProvider, selectedPaymentItemsListInteractorProvider, selectedGroupInteractorProvider, preFinalSelectedGroupInteractorProvider);
  }

  public static TemplateGroupPayViewModel newInstance(
      TemplatesOfSelectedGroupInteractor templatesOfSelectedGroupInteractor,
      SelectedPaymentItemsListInteractor selectedPaymentItemsListInteractor,
      SelectedGroupInteractor selectedGroupInteractor,
      PreFinalSelectedGroupInteractor preFinalSelectedGroupInteractor) {
    return new TemplateGroupPayViewModel(templatesOfSelectedGroupInteractor, selectedPaymentItemsListInteractor, selectedGroupInteractor, preFinalSelectedGroupInteractor);
  }
}
