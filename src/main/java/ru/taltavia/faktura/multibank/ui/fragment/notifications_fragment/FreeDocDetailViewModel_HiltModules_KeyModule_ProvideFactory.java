/*
 * Supplies the fully qualified name of FreeDocDetailViewModel as a string key, through one static
 * method on a class that cannot be instantiated.
 */
package ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment;

/** Hilt's generated key of FreeDocDetailViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class FreeDocDetailViewModel_HiltModules_KeyModule_ProvideFactory {
  private FreeDocDetailViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    // Must match the view model's package and class name exactly, so moving or renaming that class
    // means changing this literal too.
    return "ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.FreeDocDetailViewModel";
  }
}
