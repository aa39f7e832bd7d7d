/*
 * provide returns the templates view model's fully qualified class name as a constant, and the
 * private constructor leaves that static method as its only use.
 */
package ru.taltavia.faktura.multibank.ui.fragment.templates_fragment;

/** Hilt's generated key of TemplatesFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class TemplatesFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private TemplatesFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragmentViewModel";
  }
}
