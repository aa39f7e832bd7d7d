/*
 * A PlainScreenFragment whose only addition is its title.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class DepositMultiPropsFragment : PlainScreenFragment(R.string.screens_deposit_multi_props_fragment)
