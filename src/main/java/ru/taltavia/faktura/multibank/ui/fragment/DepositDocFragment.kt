/*
 * A plain screen with only its title string as its own.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class DepositDocFragment : PlainScreenFragment(R.string.screens_deposit_doc_fragment)
