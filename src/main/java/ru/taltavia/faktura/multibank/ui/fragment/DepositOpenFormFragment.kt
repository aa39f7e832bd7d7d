/*
 * A plain screen defined by nothing but its title resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class DepositOpenFormFragment : PlainScreenFragment(R.string.screens_deposit_open_form_fragment)
