/*
 * A plain screen that adds nothing beyond its title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class CardReissueFragment : PlainScreenFragment(R.string.screens_card_reissue_fragment)
