/*
 * A PlainScreenFragment defined only by the title string it passes.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class CardLimitsFragment : PlainScreenFragment(R.string.screens_card_limits_fragment)
