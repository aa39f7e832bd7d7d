/*
 * Opens the plain loan payment screen; its factory stores the loan, which may be null, in the
 * arguments under "loan".
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Loan

class PayLoanFragment : PlainScreenFragment(R.string.screens_pay_loan_fragment) {
    companion object {
        private const val LOAN = "loan"

        @JvmStatic
        fun newInstance(loan: Loan?) = PayLoanFragment().apply { arguments = bundleOf(LOAN to loan) }
    }
}
