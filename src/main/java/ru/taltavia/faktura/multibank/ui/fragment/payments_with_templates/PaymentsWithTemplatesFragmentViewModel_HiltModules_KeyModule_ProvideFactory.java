/*
 * Supplies the fully qualified name of PaymentsWithTemplatesFragmentViewModel as a string key,
 * through one static method on a class that cannot be instantiated.
 */
package ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates;

/** Hilt's generated key of PaymentsWithTemplatesFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class PaymentsWithTemplatesFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private PaymentsWithTemplatesFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    // Must match the view model's package and class name exactly, so moving or renaming that class
    // means changing this literal.
    return "ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragmentViewModel";
  }
}
