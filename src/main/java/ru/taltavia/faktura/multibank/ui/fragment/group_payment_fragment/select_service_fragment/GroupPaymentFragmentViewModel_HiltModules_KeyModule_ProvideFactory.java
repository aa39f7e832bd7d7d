/*
 * Gives GroupPaymentFragmentViewModel's key through the static provide.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment;

/** Hilt's generated key of GroupPaymentFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class GroupPaymentFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private GroupPaymentFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    // Hilt finds view models by their fully qualified class name, so this must equal it exactly;
    // moving the class breaks the match.
    return "ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragmentViewModel";
  }
}
