/*
 * Returns one constant, the fully qualified name of SmsInformingFragmentViewModel; a rename or
 * move of that class must be mirrored in this literal.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing;

/** Hilt's generated key of SmsInformingFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class SmsInformingFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private SmsInformingFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragmentViewModel";
  }
}
