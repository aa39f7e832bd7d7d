/*
 * Returns the view model's fully qualified class name as a fixed string, so renaming or moving the
 * class means changing this string too.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment;

/** Hilt's generated key of CreateTemplateGroupFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class CreateTemplateGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  /**
   * Private, so no instance can be made.
   */
  private CreateTemplateGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragmentViewModel";
  }
}
