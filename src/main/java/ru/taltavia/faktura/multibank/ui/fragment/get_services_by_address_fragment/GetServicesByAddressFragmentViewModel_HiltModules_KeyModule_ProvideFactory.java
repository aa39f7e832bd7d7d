/*
 * Returns the view model's fully qualified class name as a fixed string, so renaming or moving the
 * class means changing this string too.
 */
package ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment;

/** Hilt's generated key of GetServicesByAddressFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class GetServicesByAddressFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  /**
   * Private, so no instance can be made.
   */
  private GetServicesByAddressFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment.GetServicesByAddressFragmentViewModel";
  }
}
