/*
 * provide always returns the same literal, StatementFragmentViewModel's full class name; it must
 * be edited by hand whenever that class is renamed or moved.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement;

/** Hilt's generated key of StatementFragmentViewModel in the view-model map (written by hand: no annotation processor runs). */
public final class StatementFragmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private StatementFragmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel";
  }
}
