/*
 * Gives TemplateGroupViewViewModel's key through the static provide.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment;

/** Hilt's generated key of TemplateGroupViewViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class TemplateGroupViewViewModel_HiltModules_KeyModule_ProvideFactory {
  private TemplateGroupViewViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    // Must equal the view model's fully qualified class name, the name Hilt finds view models by;
    // moving the class breaks the match.
    return "ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewViewModel";
  }
}
