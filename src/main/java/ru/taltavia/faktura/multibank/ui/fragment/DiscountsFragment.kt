/*
 * A PlainScreenFragment that only passes its own title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class DiscountsFragment : PlainScreenFragment(R.string.screens_discounts_fragment)
