/*
 * Supplies the fully qualified class name that keys the form screen's view model in Hilt's
 * view-model map; the class has no instances.
 */
package ru.taltavia.faktura.multibank.ui.fragment;

/** Hilt's generated key of FormFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class FormFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private FormFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.FormFragmentViewModel";
  }
}
