/*
 * Only a static provide, returning SbpSubscriptionsListViewModel's fully qualified name as a
 * literal; the string must change with any rename, and the private constructor forbids instances.
 */
package ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions;

/** Hilt's generated key of SbpSubscriptionsListViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class SbpSubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory {
  private SbpSubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionsListViewModel";
  }
}
