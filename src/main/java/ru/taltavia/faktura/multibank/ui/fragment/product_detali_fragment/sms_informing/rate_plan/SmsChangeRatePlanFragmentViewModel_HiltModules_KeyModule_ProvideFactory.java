/*
 * Holds only a static provide that returns a literal of SmsChangeRatePlanFragmentViewModel's
 * package and class name; the private constructor keeps the class from being instantiated.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan;

/** Hilt's generated key of SmsChangeRatePlanFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class SmsChangeRatePlanFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private SmsChangeRatePlanFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragmentViewModel";
  }
}
