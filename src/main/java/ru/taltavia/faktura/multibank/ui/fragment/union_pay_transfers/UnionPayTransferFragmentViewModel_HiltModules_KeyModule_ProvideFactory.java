/*
 * provide returns the UnionPay transfer view model's fully qualified class name as a constant, and
 * the private constructor leaves that static method as its only use.
 */
package ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers;

/** Hilt's generated key of UnionPayTransferFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class UnionPayTransferFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private UnionPayTransferFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragmentViewModel";
  }
}
