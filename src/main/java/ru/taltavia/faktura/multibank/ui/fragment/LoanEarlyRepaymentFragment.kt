/*
 * Shows the early loan repayment screen as a plain titled screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class LoanEarlyRepaymentFragment : PlainScreenFragment(R.string.screens_loan_early_repayment_fragment)
