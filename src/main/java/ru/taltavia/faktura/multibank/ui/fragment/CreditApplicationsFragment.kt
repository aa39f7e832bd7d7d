/*
 * A plain screen that only supplies its title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class CreditApplicationsFragment : PlainScreenFragment(R.string.screens_credit_applications_fragment)
