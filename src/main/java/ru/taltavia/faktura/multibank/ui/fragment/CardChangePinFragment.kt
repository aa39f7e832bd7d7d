/*
 * A PlainScreenFragment whose only own part is its title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class CardChangePinFragment : PlainScreenFragment(R.string.screens_card_change_pin_fragment)
