/*
 * Supplies the fully qualified name of BaseActivityHiltViewModel as a plain string key; the
 * private constructor keeps the holder from being instantiated.
 */
package ru.taltavia.faktura.multibank.ui.activity.base_activity;

/** Hilt's generated key of BaseActivityHiltViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class BaseActivityHiltViewModel_HiltModules_KeyModule_ProvideFactory {
  private BaseActivityHiltViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.activity.base_activity.BaseActivityHiltViewModel";
  }
}
