/*
 * Gives TemplateGroupPayViewModel's key through the static provide.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment;

/** Hilt's generated key of TemplateGroupPayViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class TemplateGroupPayViewModel_HiltModules_KeyModule_ProvideFactory {
  private TemplateGroupPayViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    // Must equal the view model's fully qualified class name, as Hilt finds view models by it;
    // moving the class breaks the match.
    return "ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayViewModel";
  }
}
