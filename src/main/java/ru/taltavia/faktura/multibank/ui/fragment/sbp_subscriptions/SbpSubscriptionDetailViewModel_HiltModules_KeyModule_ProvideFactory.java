/*
 * Static provide returns the package-qualified name of SbpSubscriptionDetailViewModel as a
 * literal, so renaming or moving that view model requires changing this string too.
 */
package ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions;

/** Hilt's generated key of SbpSubscriptionDetailViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class SbpSubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory {
  private SbpSubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSubscriptionDetailViewModel";
  }
}
