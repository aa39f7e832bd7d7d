/*
 * Exposes SbpSettingsViewModel's fully qualified class name as a fixed string through the static
 * provide; the class cannot be instantiated.
 */
package ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions;

/** Hilt's generated key of SbpSettingsViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class SbpSettingsViewModel_HiltModules_KeyModule_ProvideFactory {
  private SbpSettingsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions.SbpSettingsViewModel";
  }
}
