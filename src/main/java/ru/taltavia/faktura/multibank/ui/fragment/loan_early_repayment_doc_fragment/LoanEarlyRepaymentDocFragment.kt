/*
 * Takes all its behaviour from PlainScreenFragment, choosing only the string resource it passes.
 */
package ru.taltavia.faktura.multibank.ui.fragment.loan_early_repayment_doc_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class LoanEarlyRepaymentDocFragment : PlainScreenFragment(R.string.screens_loan_early_repayment_doc_fragment)
