/*
 * Opens the plain loan info screen, with the loan (possibly null) stored under "loan" by the
 * secondary constructor.
 */
package ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Loan
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

/**
 * The no-argument constructor lets the fragment manager recreate the screen, after which the
 * arguments restore the loan.
 */
class LoanInfoFragment() : PlainScreenFragment(R.string.screens_loan_info_fragment) {
    constructor(loan: Loan?) : this() {
        arguments = bundleOf(LOAN to loan)
    }

    companion object {
        private const val LOAN = "loan"
    }
}
