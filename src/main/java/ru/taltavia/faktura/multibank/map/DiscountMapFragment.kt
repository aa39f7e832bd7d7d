/*
 * Passes the screens_discount_map_fragment string resource to PlainScreenFragment, which supplies
 * all of the behaviour.
 */
package ru.taltavia.faktura.multibank.map

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class DiscountMapFragment : PlainScreenFragment(R.string.screens_discount_map_fragment)
