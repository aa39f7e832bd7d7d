/*
 * Shows the loan properties screen as a plain titled screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class LoanPropsFragment : PlainScreenFragment(R.string.screens_loan_props_fragment)
