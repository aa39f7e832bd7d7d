/*
 * Holds the budget payment screen, titled by its string, and the payment kinds.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class BudgetFragment : PlainScreenFragment(R.string.screens_budget_fragment) {
    /** The kind of budget payment, sent with the payment request. */
    enum class TYPE_PAYMENT { BUDGET, CUSTOMS }
}
