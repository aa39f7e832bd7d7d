/*
 * Gives PreFinalServiceListFragmentViewModel's key through the static provide.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment;

/** Hilt's generated key of PreFinalServiceListFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class PreFinalServiceListFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private PreFinalServiceListFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    // Must equal the view model's fully qualified class name, since Hilt finds view models by that
    // name; moving or renaming the class breaks the match.
    return "ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragmentViewModel";
  }
}
