/*
 * Shows the loan schedule screen as a plain titled screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class LoanScheduleFragment : PlainScreenFragment(R.string.screens_loan_schedule_fragment)
